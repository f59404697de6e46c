package network.columba.app.viewmodel

import android.util.Log
import kotlinx.coroutines.delay
import network.columba.app.rns.api.RnsException
import network.columba.app.rns.api.model.NetworkStatus

/**
 * Periodically poll whether the shared instance is available.
 *
 * Polling only happens while the network is ready and no restart is in progress.
 * The result is applied to both the hosting state and the online state. An
 * [RnsException] skips the current poll instead of stopping the monitor.
 */
internal suspend fun SettingsViewModel.monitorSharedInstanceAvailability() {
    delay(2000)
    while (true) {
        // One snapshot per pass, so both updates below see the same state.
        val state = _state.value

        // While restarting or not READY, wait 5 seconds and recheck without polling.
        if (state.isRestarting || rnsCore.networkStatus.value !is NetworkStatus.READY) {
            delay(5000)
            continue
        }

        try {
            val isAvailable = sharedInstanceAvailability()
            updateHostingShareInstanceState(isAvailable, state)
            applySharedInstanceOnlineState(isAvailable, state)
        } catch (e: RnsException) {
            Log.d("SettingsViewModel", "Shared-instance poll skipped (${e.error::class.simpleName}): ${e.message}")
        }

        delay(5000)
    }
}
