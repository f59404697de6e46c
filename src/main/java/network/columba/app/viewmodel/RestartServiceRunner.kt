/*
 * Restarts the service by applying interface changes, and toggles a shared restarting flag that
 * callers can observe.
 */
package network.columba.app.viewmodel

import android.util.Log
import kotlinx.coroutines.flow.MutableStateFlow
import network.columba.app.service.InterfaceConfigManager

/**
 * Restarts the Reticulum service by applying interface changes.
 */
internal class RestartServiceRunner(
    private val isRestarting: MutableStateFlow<Boolean>,
    private val interfaceConfigManager: InterfaceConfigManager,
) {
    suspend fun run() {
        try {
            Log.i("DebugViewModel", "User requested service restart")
            // The flag is raised before the suspending apply, so observers see the restart as in
            // progress for its whole duration.
            isRestarting.value = true
            interfaceConfigManager.applyInterfaceChanges()
            isRestarting.value = false
            Log.i("DebugViewModel", "Service restart completed successfully")
        } catch (e: Exception) {
            Log.e("DebugViewModel", "Error restarting service", e)
            // The flag is cleared here as well, so a failed apply does not leave it stuck at true.
            isRestarting.value = false
        }
    }
}
