package network.columba.app.rns.ipc.server

import android.os.RemoteException
import network.columba.app.rns.ipc.callback.IRnsBoolCallback

/**
 * Server-side dispatch of isSharedInstanceAvailable: reports the transport admin's
 * result, or the failure, through the bool callback.
 */
internal class IsSharedInstanceAvailableDispatch(
    private val callback: IRnsBoolCallback,
    private val admin: ServerRnsTransportAdmin,
) {
    suspend fun dispatch() {
        try {
            val value = admin.impl.isSharedInstanceAvailable()
            // Kept apart from the outer try so a dead callback is not sent onError.
            try {
                callback.onSuccess(value)
            } catch (_: RemoteException) {
                // Callback unreachable; the result is dropped.
            }
        } catch (t: Throwable) {
            // Reached on any admin failure, and on any throwable from onSuccess other than
            // RemoteException.
            try {
                callback.onError(t.toRnsError())
            } catch (_: RemoteException) {
                // Callback unreachable; the error is dropped.
            }
        }
    }
}
