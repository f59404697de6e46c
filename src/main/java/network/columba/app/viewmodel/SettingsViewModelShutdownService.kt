package network.columba.app.viewmodel

import android.content.Context
import android.content.Intent
import android.util.Log
import androidx.core.content.ContextCompat
import network.columba.app.rns.host.ReticulumService

/**
 * Shuts down the service completely when user explicitly quits the app.
 */
internal fun SettingsViewModel.shutdownService() {
    // Any failure is only logged; the caller gets no error signal.
    try {
        Log.i("SettingsViewModel", "User requested service shutdown")
        // Mark this as a user-initiated shutdown
        context
            .getSharedPreferences("columba_prefs", Context.MODE_PRIVATE)
            .edit()
            .putBoolean("is_user_shutdown", true)
            .commit() // Use commit() instead of apply() to ensure it's saved synchronously

        val stopIntent =
            Intent(context, ReticulumService::class.java).apply {
                action = "network.columba.app.service.STOP"
            }
        // Sent via startForegroundService, so the service must still call startForeground
        // promptly, even though it only stops.
        ContextCompat.startForegroundService(context, stopIntent)
        Log.i("SettingsViewModel", "Service shutdown complete")
    } catch (e: Exception) {
        Log.e("SettingsViewModel", "Error shutting down service", e)
    }
}
