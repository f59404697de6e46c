package network.columba.app.rns.ipc.server

import android.os.RemoteException
import network.columba.app.rns.ipc.callback.IRnsStringListCallback

/**
 * Dispatch a [RnsTransportAdmin.getAutoconnectedEndpoints] call. Calls
 * into the impl inside the catch so a synchronous throw becomes an
 * async [onError] via [toRnsError]; the result is copied into a [List]
 * before delivery.
 */
internal suspend fun dispatchAutoconnectedEndpoints(
    callback: IRnsStringListCallback,
    server: ServerRnsTransportAdmin,
) {
    try {
        val value = server.impl.getAutoconnectedEndpoints().toList()
        // A separate catch keeps a dead client's RemoteException from reaching the outer catch,
        // which would otherwise call onError on the same dead binder.
        try {
            callback.onSuccess(value)
        } catch (_: RemoteException) {
            // Client died mid-call; nothing to deliver to.
        }
    } catch (t: Throwable) {
        try {
            callback.onError(t.toRnsError())
        } catch (_: RemoteException) {
            // See above.
        }
    }
}
