/*
 * Watches the stored collector address and handles each distinct value in one of two ways. If a
 * value is shorter than 32 characters, it is saved again instead of being used. It becomes the
 * active identity's full lowercase destination hash when it is a case-insensitive prefix of that
 * hash, and null otherwise. Either save returns early, leaving the manager's state and restarts to
 * a later emission. Any other value, null included, is written into the manager's state, and then
 * sending, requesting and location tracking are restarted.
 */
package network.columba.app.service

import network.columba.app.data.repository.getActiveIdentitySync
import android.util.Log
import kotlinx.coroutines.flow.distinctUntilChanged

/**
 * Observes the telemetry collector address from settings.
 * Handles backward-compat migration of truncated addresses.
 */
internal class TelemetryCollectorAddressObserver(
    private val manager: TelemetryCollectorManager,
) {
    /**
     * Suspends inside collect for as long as the settings flow keeps emitting.
     */
    suspend fun observe() {
        manager.settingsRepository.telemetryCollectorAddressFlow
            .distinctUntilChanged()
            .collect { address ->
                // Backward compat: transparently migrate truncated prefixes to full hash
                if (address != null && address.length < 32) {
                    val identity = manager.identityRepository.getActiveIdentitySync()
                    val fullHash = identity?.destinationHash?.lowercase()
                    // For example, "AB12" matches an active hash starting "ab12…", so the full
                    // hash is saved; with no active identity, fullHash is null and the address is
                    // cleared.
                    if (fullHash != null && fullHash.startsWith(address.lowercase())) {
                        Log.i("TelemetryCollectorManager", "Migrating truncated collector address (${address.length} chars) to full local destination hash")
                        manager.settingsRepository.saveTelemetryCollectorAddress(fullHash)
                        return@collect
                    } else {
                        Log.w("TelemetryCollectorManager", "Collector address is ${address.length} chars (expected 32) — not a local prefix, clearing")
                        manager.settingsRepository.saveTelemetryCollectorAddress(null)
                        return@collect
                    }
                }
                // The address is set before the restarts so that they read the new value.
                manager._collectorAddress.value = address
                // Only the first 16 characters are logged.
                Log.d("TelemetryCollectorManager", "Collector address updated: ${address?.take(16) ?: "none"}")
                manager.restartPeriodicSend()
                // Restart periodic requests for the new address
                manager.restartPeriodicRequest()
                // Update location tracker with the current settings
                manager.locationTracker.update(manager.shouldTrackLocation(), manager._sendIntervalSeconds.value * 1000L)
            }
    }
}
