package network.columba.app.rns.ipc.client

import android.os.RemoteException
import android.util.Log
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose
import network.columba.app.rns.api.model.ReceivedPacket
import network.columba.app.rns.ipc.callback.IRnsPacketCallback

/**
 * Registers [IRnsPacketCallback] on the remote backend and emits packets. Unregisters when
 * the flow closes. If registration throws a [RemoteException], the flow is closed.
 */
internal suspend fun ProducerScope<ReceivedPacket>.observePackets(core: ClientRnsCore) {
    val cb =
        object : IRnsPacketCallback.Stub() {
            override fun onPacket(packet: ReceivedPacket?) {
                // Binder-thread callback: trySend never suspends, so a packet the channel cannot
                // take is lost.
                if (packet != null) trySend(packet)
            }
        }
    try {
        core.remote.registerPacketObserver(cb)
    } catch (e: RemoteException) {
        Log.w("ClientRnsObserver", "observer registration failed; :reticulum backend dead", e)
        close()
        // Returning skips awaitClose, so the callback, which was never registered, is not
        // unregistered.
        return
    }
    awaitClose {
        runCatching { core.remote.unregisterPacketObserver(cb) }
    }
}
