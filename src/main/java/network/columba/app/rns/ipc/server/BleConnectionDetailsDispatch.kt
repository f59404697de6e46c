package network.columba.app.rns.ipc.server

import android.os.RemoteException
import network.columba.app.rns.ipc.callback.IRnsStringCallback

/**
 * Dispatch a [RnsTransportAdmin.getBleConnectionDetails] call. Calls
 * into the impl inside the catch so a synchronous throw becomes an
 * async [onError] via [toRnsError].
 */
internal suspend fun dispatchBleConnectionDetails(
    callback: IRnsStringCallback,
    server: ServerRnsTransportAdmin,
) {
    try {
        val value = server.impl.getBleConnectionDetails()
        // A separate catch swallows a RemoteException from onSuccess here, instead of triggering
        // onError on a client that is already gone.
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
