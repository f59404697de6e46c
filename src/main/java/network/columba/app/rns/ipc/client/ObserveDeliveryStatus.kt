package network.columba.app.rns.ipc.client

import android.os.RemoteException
import android.util.Log
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose
import network.columba.app.rns.api.model.DeliveryStatusUpdate
import network.columba.app.rns.ipc.callback.IRnsDeliveryStatusCallback

/**
 * Subscribe to delivery status updates from :reticulum. The flow emits one `DeliveryStatusUpdate`
 * per update received from the backend.
 *
 * Registration failure (`registerDeliveryStatusObserver` throwing `RemoteException`): we log a
 * warning and close the flow immediately rather than silent-succeeding, so a caller treating
 * flow completion as terminal doesn't hang waiting on a dead subscription.
 */
internal suspend fun ProducerScope<DeliveryStatusUpdate>.observeDeliveryStatus(lxmf: ClientRnsLxmf) {
    // Updates arrive through this Binder stub; each non-null one is forwarded as-is, and null
    // updates are ignored.
    val cb =
        object : IRnsDeliveryStatusCallback.Stub() {
            override fun onDeliveryStatus(update: DeliveryStatusUpdate?) {
                if (update != null) {
                    // trySend never suspends; if the channel is full or closed, this update is
                    // dropped.
                    trySend(update)
                }
            }
        }
    val registered =
        try {
            lxmf.remote.registerDeliveryStatusObserver(cb)
            true
        } catch (e: RemoteException) {
            Log.w("ClientRnsObserver", "observer registration failed; :reticulum backend dead", e)
            close()
            false
        }
    // The channel is already closed, so returning skips unregistering an observer that was never
    // registered.
    if (!registered) return
    // Unregistering can fail if the backend died in the meantime, so that failure is swallowed and
    // teardown still finishes.
    awaitClose { runCatching { lxmf.remote.unregisterDeliveryStatusObserver(cb) } }
}
