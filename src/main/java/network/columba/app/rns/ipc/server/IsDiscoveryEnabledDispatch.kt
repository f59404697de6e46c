package network.columba.app.rns.ipc.server

import android.os.RemoteException
import network.columba.app.rns.ipc.callback.IRnsBoolCallback

/**
 * Server-side dispatch of isDiscoveryEnabled: reports the transport admin's
 * result, or the failure, through the bool callback.
 */
internal class IsDiscoveryEnabledDispatch(
    private val callback: IRnsBoolCallback,
    private val admin: ServerRnsTransportAdmin,
) {
    suspend fun dispatch() {
        try {
            val value = admin.impl.isDiscoveryEnabled()
            // Separate try so a RemoteException from onSuccess stays out of the outer catch;
            // otherwise an unreachable callback would also be sent onError.
            try {
                callback.onSuccess(value)
            } catch (_: RemoteException) {
                // Callback unreachable; the result is dropped.
            }
        } catch (t: Throwable) {
            try {
                callback.onError(t.toRnsError())
            } catch (_: RemoteException) {
                // Callback unreachable; the error is dropped.
            }
        }
    }
}
