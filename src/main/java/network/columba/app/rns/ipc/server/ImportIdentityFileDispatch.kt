package network.columba.app.rns.ipc.server

import network.columba.app.rns.api.RnsCore
import network.columba.app.rns.ipc.callback.IRnsResultCallback

/**
 * Dispatch body for `importIdentityFile(fileData, displayName)`.
 *
 * Calls `core.importIdentityFile(...)` and returns the result as an identity key bundle.
 * Errors are wrapped via [toRnsError].
 */
internal suspend fun importIdentityFileDispatch(
    core: RnsCore,
    callback: IRnsResultCallback,
    fileData: ByteArray,
    displayName: String?,
) {
    runCatching {
        val identity = core.importIdentityFile(fileData, displayName)
        // Building the bundle inside runCatching sends a conversion failure to safeError as well,
        // so the caller never waits without a reply.
        safeSuccess(callback, identity.toIdentityKeyBundle())
    }.fold(
        onSuccess = {},
        onFailure = { ex -> safeError(callback, ex.toRnsError()) },
    )
}
