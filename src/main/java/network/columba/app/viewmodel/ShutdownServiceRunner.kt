/*
 * Shuts the service down in three steps. It first commits a user-shutdown flag to preferences
 * synchronously, then resets the shared debug and status flows, and finally sends a stop action to
 * the service.
 */
package network.columba.app.viewmodel

import android.content.Context
import android.content.Intent
import android.util.Log
import androidx.core.content.ContextCompat
import androidx.core.content.edit
import kotlinx.coroutines.flow.MutableStateFlow
import network.columba.app.rns.host.ReticulumService

/**
 * Shuts down the Reticulum service completely.
 */
internal class ShutdownServiceRunner(
    private val context: Context,
    private val debugInfo: MutableStateFlow<DebugInfo>,
    private val networkStatus: MutableStateFlow<String>,
) {
    fun run() {
        try {
            Log.i("DebugViewModel", "User requested service shutdown")

            // Mark this as a user-requested shutdown
            context
                .getSharedPreferences("columba_prefs", Context.MODE_PRIVATE)
                .edit(commit = true) { putBoolean("is_user_shutdown", true) }

            // Update UI state immediately
            debugInfo.value = DebugInfo(isServiceRunning = false)
            // The UI state changes before the service has actually stopped, and it stays changed
            // if sending the intent then throws.
            networkStatus.value = "SHUTDOWN"

            val stopIntent =
                Intent(context, ReticulumService::class.java).apply {
                    action = "network.columba.app.service.STOP"
                }
            // The stop action is delivered through a foreground-service start, so the log below
            // only means the intent was sent.
            ContextCompat.startForegroundService(context, stopIntent)

            Log.i("DebugViewModel", "Service shutdown complete")
        } catch (e: Exception) {
            Log.e("DebugViewModel", "Error shutting down service", e)
        }
    }
}
