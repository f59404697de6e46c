package network.reticulum.android

import android.util.Log
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import network.reticulum.interfaces.Interface
import network.reticulum.interfaces.InterfaceAdapter
import network.reticulum.interfaces.local.LocalServerInterface
import network.reticulum.transport.InterfaceRef
import network.reticulum.transport.Transport

/**
 * Registers the client interfaces spawned by [server] with [Transport].
 * Polls every second while the receiver scope is active.
 */

internal suspend fun CoroutineScope.registerSpawnedClients(server: LocalServerInterface) {
    // Tracks interfaces already handed to Transport, so each is registered once while it stays
    // spawned.
    val registered = mutableSetOf<Interface>()
    while (isActive) {
        // A null list counts as no clients and empties the set below.
        val spawned = server.spawnedInterfaces ?: emptyList<Interface>()
        for (iface in spawned) {
            if (iface in registered) continue
            val ref: InterfaceRef = InterfaceAdapter.getOrCreate(iface)
            Transport.registerInterface(ref)
            registered += iface
            Log.i("ReticulumService", "Registered spawned client interface: ${iface.name}")
        }
        // Forget clients that are no longer among the spawned interfaces.
        registered.retainAll(spawned.toSet())
        delay(1_000)
    }
}
