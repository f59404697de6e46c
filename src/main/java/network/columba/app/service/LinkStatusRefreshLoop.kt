package network.columba.app.service

import android.util.Log
import kotlinx.coroutines.delay

/**
 * Periodic link status refresh loop.
 * Runs every 5 seconds.
 */
internal suspend fun ConversationLinkManager.runLinkStatusRefreshLoop() {
    Log.d("ConversationLinkManager", "Starting link status refresh")
    while (true) {
        // First refresh happens 5 seconds after start; cancellation stops the loop here.
        delay(5000L)
        refreshAllLinkStatuses()
    }
}
