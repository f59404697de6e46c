/*
 * Waits out the deduplication grace period, then reports the peer disconnected unless the link
 * that deduplication kept is still connected.
 */
package network.columba.app.rns.host.ble.bridge

import android.util.Log
import kotlinx.coroutines.delay

internal suspend fun KotlinBLEBridge.cleanupDeduplicationTracker(
    address: String,
    tracker: KotlinBLEBridge.DeduplicationTracker,
) {
    delay(deduplicationGracePeriodMs)

    // This two-argument remove does nothing if another tracker replaced this one or it was already
    // removed, and then the cleanup stops here.
    if (!deduplicationInProgress.remove(address, tracker)) return

    // The link that should survive deduplication is the one not being closed.
    val keptConnectionAlive =
        if (!tracker.closingCentral) {
            gattClient?.isConnected(address) == true
        } else {
            gattServer?.isConnected(address) == true
        }

    if (keptConnectionAlive) return

    Log.w("Columba:BLE:K:Bridge", "Deduplication grace expired without surviving link for $address")
    handlePeerDisconnected(address, !tracker.closingCentral)
}
