package network.columba.app.viewmodel

import android.util.Log

/**
 * Triggers an immediate sync with the propagation node.
 */
suspend fun SettingsViewModel.syncNow() {
    Log.d("SettingsViewModel", "User triggered manual sync")
    // This function does no check of its own for a sync already running.
    propagationNodeManager.triggerSync()
}
