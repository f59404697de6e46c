/*
 * Turns remote interface-status callbacks into a flow: each onEvent becomes a Unit emission, and
 * the callback is registered first, then held until the collector closes.
 */
package network.columba.app.rns.ipc.client

import android.os.RemoteException
import android.util.Log
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose
import network.columba.app.rns.ipc.callback.IRnsUnitEventCallback

// Registers an interface-status observer with the remote backend and keeps it until the flow is closed.
internal suspend fun ProducerScope<Unit>.observeInterfaceStatus(
    register: (IRnsUnitEventCallback) -> Unit,
    unregister: (IRnsUnitEventCallback) -> Unit,
) {
    val cb =
        object : IRnsUnitEventCallback.Stub() {
            override fun onEvent() {
                // onEvent cannot suspend, so trySend is used and a failed send is dropped.
                trySend(Unit)
            }
        }
    try {
        register(cb)
    } catch (e: RemoteException) {
        Log.w("ClientRnsObserver", "observer registration failed; :reticulum backend dead", e)
        // Ends the flow at once instead of waiting forever in awaitClose.
        close()
        return
    }
    awaitClose {
        // Unregistering a dead backend may throw; runCatching keeps close quiet.
        runCatching { unregister(cb) }
    }
}
