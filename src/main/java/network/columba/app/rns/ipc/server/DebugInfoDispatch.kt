package network.columba.app.rns.ipc.server

import network.columba.app.rns.ipc.callback.IRnsResultCallback
import network.columba.app.rns.ipc.toBundle

/**
 * Dispatch a [RnsTransportAdmin.getDebugInfo] call. Calls into the impl
 * inside the catch so a synchronous throw becomes an async [onError]
 * rather than escaping into the binder thread.
 */
internal suspend fun dispatchDebugInfo(
    callback: IRnsResultCallback,
    server: ServerRnsTransportAdmin,
) {
    val info =
        try {
            server.impl.getDebugInfo()
        } catch (t: Throwable) {
            callback.safeError(t.toRnsError())
            // The return ends dispatch, so no success call follows an error.
            return
        }
    // A toBundle failure also reaches the client as an error rather than escaping.
    try {
        val bundle = info.toBundle()
        callback.safeSuccess(bundle)
    } catch (t: Throwable) {
        callback.safeError(t.toRnsError())
    }
}
