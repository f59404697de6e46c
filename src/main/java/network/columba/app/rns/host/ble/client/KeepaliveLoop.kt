/*
 * Sends a one-byte zero keepalive over one GATT connection right away, then every 15 seconds
 * through BleGattClient.sendData, while the given scope is active. Each round first checks, under
 * connectionsMutex, that the address is still in the client's connections map, and stops if not.
 * An unsuccessful send raises that connection's consecutive-failure counter, and a successful one
 * resets it. The third failure in a row clears the stored keepalive job, disconnects and ends the
 * loop.
 */
package network.columba.app.rns.host.ble.client

import android.util.Log
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.sync.withLock

/** Periodic keepalive loop for a single GATT connection. */
internal class KeepaliveLoop(
    private val client: BleGattClient,
    private val address: String,
) {
    @Suppress("LoopWithTooManyJumpStatements")
    suspend fun run(scope: CoroutineScope) {
        // The first send happens before any delay, and its result neither counts as a failure nor
        // resets the counter.
        try {
            val result = client.sendData(address, byteArrayOf(0x00))
            if (result.isSuccess) {
                Log.v(TAG, "Initial keepalive sent to $address")
            }
        } catch (e: Exception) {
            Log.e(TAG, "Initial keepalive error for $address", e)
        }

        while (scope.isActive) {
            delay(15_000)
            // A missing entry means the connection was removed elsewhere, so the loop ends without
            // disconnecting.
            val stillConnected = client.connectionsMutex.withLock {
                client.connections.containsKey(address)
            }
            if (!stillConnected) {
                Log.d(TAG, "Keepalive stopping for $address: connection no longer exists")
                return
            }
            try {
                val result = client.sendData(address, byteArrayOf(0x00))
                if (result.isSuccess) {
                    Log.v(TAG, "Keepalive sent to $address")
                    client.connectionsMutex.withLock {
                        client.connections[address]?.consecutiveKeepaliveFailures = 0
                    }
                } else {
                    val failures = client.connectionsMutex.withLock {
                        val conn = client.connections[address]
                        if (conn != null) {
                            conn.consecutiveKeepaliveFailures++
                            conn.consecutiveKeepaliveFailures
                        } else {
                            // If the entry vanished after the check, the count reads 0, so this
                            // round cannot trigger a disconnect.
                            0
                        }
                    }
                    Log.w(TAG, "Keepalive failed for $address ($failures/3 failures)")
                    // For example, failures 1 and 2 only log a warning, and the third in a row
                    // reaches 3 and disconnects.
                    if (failures >= 3) {
                        Log.e(
                            TAG,
                            "Connection to $address is dead after $failures consecutive " +
                                "keepalive failures, disconnecting",
                        )
                        // Clear the stored keepalive job before disconnecting.
                        client.connectionsMutex.withLock {
                            client.connections[address]?.keepaliveJob = null
                        }
                        client.disconnect(address)
                        return
                    }
                }
            } catch (e: Exception) {
                // A thrown exception is only logged and leaves the counter unchanged, so only an
                // unsuccessful result counts toward the limit.
                Log.e(TAG, "Keepalive error for $address", e)
            }
        }
    }

    private companion object {
        private const val TAG = "Columba:BLE:K:Client"
    }
}
