/*
 * Turns remote interface-status registration into a producer flow: it registers the status and
 * ready callbacks, then suspends until the flow closes, unregistering the status callback on the
 * way out. A RemoteException during registration closes the flow immediately.
 */
package network.columba.app.rns.ipc.client

import android.os.RemoteException
import android.util.Log

import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose

import network.columba.app.rns.ipc.callback.IRnsStringEventCallback
import network.columba.app.rns.ipc.callback.IRnsUnitEventCallback

@Suppress("TooGenericExceptionCaught")
internal suspend fun ProducerScope<String>.interfaceStatusEvents(
    admin: ClientRnsTransportAdmin,
    register: (IRnsStringEventCallback, IRnsUnitEventCallback) -> Unit,
    unregister: (IRnsStringEventCallback) -> Unit,
) {
    val cb = StatusCallback(this)
    val readyCb = ReadyCallback(admin)
    try {
        register(cb, readyCb)
    } catch (e: RemoteException) {
        // The `:reticulum` backend is gone; end this flow without waiting for close.
        Log.w("ClientRnsObserver", "observer registration failed; :reticulum backend dead", e)
        close()
        return
    }
    // Only the status callback is passed to unregister, and any failure there is swallowed so
    // teardown still finishes.
    awaitClose {
        try {
            unregister(cb)
        } catch (e: Throwable) {
            // unregistration failures are ignored
        }
    }
}
