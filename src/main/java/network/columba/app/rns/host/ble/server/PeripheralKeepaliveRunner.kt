/*
 * Keeps one central's link alive by sending a single zero byte through
 * BleGattServer.notifyCentrals, first at once and then on a fixed timer. Each round waits, checks
 * connectedCentrals while holding centralsMutex, and sends only if the address is still there. The
 * loop ends when the scope is cancelled, when the address leaves the map, or when a send fails
 * with NoConnectedCentralsException. Other failures and thrown exceptions are only logged.
 */
package network.columba.app.rns.host.ble.server

import android.util.Log
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.sync.withLock

/**
 * Periodic keepalive runner for a BLE central connected to this GATT server.
 *
 * Body of the coroutine launched by [BleGattServer.startPeripheralKeepalive].
 * Sends a 1-byte keepalive right away and then every 15 seconds, and stops once
 * the central is gone from [BleGattServer.connectedCentrals].
 */
internal suspend fun CoroutineScope.runPeripheralKeepalive(
    server: BleGattServer,
    address: String,
) {
    // Initial keepalive immediately, before the first periodic interval.
    try {
        // The first send skips the connection check, and its outcome never stops the loop.
        val success =
            server
                .notifyCentrals(
                    byteArrayOf(0),
                    address,
                ).isSuccess
        if (success) {
            Log.v("Columba:BLE:K:Server", "Initial peripheral keepalive sent to $address")
        }
    } catch (e: Exception) {
        Log.e("Columba:BLE:K:Server", "Initial peripheral keepalive error for $address", e)
    }

    while (isActive) {
        // Keepalive interval: 15 seconds
        delay(15000L)

        // Check if central is still connected
        val stillConnected =
            server.centralsMutex.withLock {
                server.connectedCentrals.containsKey(address)
            }
        // The check runs after the wait, so a departed central is noticed up to 15 seconds late.
        if (!stillConnected) {
            Log.d("Columba:BLE:K:Server", "Peripheral keepalive stopping for $address: central no longer connected")
            break
        }

        try {
            // Send 1-byte keepalive
            val result = server.notifyCentrals(byteArrayOf(0x00), address)
            if (result.isSuccess) {
                Log.v("Columba:BLE:K:Server", "Peripheral keepalive sent to $address")
            } else if (result.exceptionOrNull() is NoConnectedCentralsException) {
                // Central is no longer tracked. Stop immediately.
                Log.w("Columba:BLE:K:Server", "Keepalive for $address: target no longer tracked, stopping")
                // Only this failure type ends the loop; any other failed result is tried again
                // next interval.
                break
            } else {
                // Notification failed — log but continue the loop.
                Log.w("Columba:BLE:K:Server", "Peripheral keepalive failed for $address, connection may be dead")
            }
        } catch (e: Exception) {
            // Thrown errors are logged and the loop keeps running.
            Log.e("Columba:BLE:K:Server", "Peripheral keepalive error for $address", e)
        }
    }
}
