package network.columba.app.rns.host.ble.server

import android.util.Log
import kotlinx.coroutines.sync.withLock

private const val TAG = "Columba:BLE:K:Server"

/**
 * Disconnect a connected central. Cancels the GATT connection, stops the
 * per-peer keepalive coroutine, and clears per-address state from the
 * centrals / mtus / identity maps.
 */
internal class CentralDisconnect(
    private val server: BleGattServer,
    private val address: String,
) {
    suspend fun disconnect() {
        try {
            if (!server.hasConnectPermission()) {
                Log.w(TAG, "Cannot disconnect central, missing permission")
                return
            }

            // The lock is held only for the lookup, so the GATT cancel and keepalive stop below
            // run without holding the centrals mutex.
            val device =
                server.centralsMutex.withLock {
                    server.connectedCentrals[address]
                }

            if (device != null) {
                server.gattServer?.cancelConnection(device)
                Log.d(TAG, "Connection cancelled for $address")

                // Stop the keepalive coroutine for this peer.
                server.stopPeripheralKeepalive(address)

                // Clean up per-address state so a later connection from the
                // same address starts without stale MTU or identity.
                server.centralsMutex.withLock {
                    server.connectedCentrals.remove(address)
                }
                server.mtuMutex.withLock {
                    server.centralMtus.remove(address)
                }
                server.identityMutex.withLock {
                    server.addressToIdentity.remove(address)
                }
                Log.i(TAG, "Cleaned up central state for $address after disconnect")

                // Notify the sink so its local state for this address is cleaned up.
                server.onCentralDisconnected?.invoke(address)
            } else {
                // An unknown address leaves every map untouched and the sink is not notified.
                Log.w(TAG, "Cannot disconnect unknown central: $address")
            }
        } catch (e: SecurityException) {
            // A SecurityException from any step ends the method here, so later cleanup and the
            // sink callback are skipped.
            Log.e(TAG, "Permission denied when disconnecting central", e)
        }
    }
}
