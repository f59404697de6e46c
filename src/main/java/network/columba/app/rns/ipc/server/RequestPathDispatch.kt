package network.columba.app.rns.ipc.server

import network.columba.app.rns.ipc.callback.IRnsResultCallback

/**
 * Per-method [ServerRnsCore] dispatch helper — see [ServerRnsCore.requestPath].
 *
 * payload:
 *   - built from the impl's Result via `bundleOrThrow`
 *
 * Successful completion delivers the result Bundle via [safeSuccess].
 * Throwables from the impl are routed through [toRnsError] then via [safeError].
 */
internal suspend fun ServerRnsCore.requestPathDispatch(
    cb: IRnsResultCallback,
    destinationHash: ByteArray,
) {
    try {
        val result = impl.requestPath(destinationHash)
        // Converting the Result runs inside the try, so anything thrown while building the Bundle
        // also goes to safeError.
        val payload = result.bundleOrThrow()
        safeSuccess(cb, payload)
    } catch (t: Throwable) {
        safeError(cb, t.toRnsError())
    }
}
