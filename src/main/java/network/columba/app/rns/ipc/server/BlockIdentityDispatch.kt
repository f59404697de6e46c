package network.columba.app.rns.ipc.server

import network.columba.app.rns.api.RnsCore
import network.columba.app.rns.ipc.callback.IRnsResultCallback

/**
 * Runs [RnsCore.blockIdentity] for the given identity hash and reports the result, or the
 * failure, to the callback.
 */
internal suspend fun blockIdentityDispatch(
    core: RnsCore,
    callback: IRnsResultCallback,
    identityHashHex: String,
) {
    try {
        // Any throw here, safeSuccess included, is caught below and sent to the callback as an
        // error.
        val payload = bundleOrThrow(core.blockIdentity(identityHashHex))
        safeSuccess(callback, payload)
    } catch (t: Throwable) {
        safeError(callback, t.toRnsError())
    }
}
