/*
 * Restarts periodic sync on each emission of the retrieval interval setting; run suspends while
 * that flow is collected.
 */
package network.columba.app.service

import android.util.Log

internal class RetrievalIntervalWatcher(
    private val manager: PropagationNodeManager,
) {
    suspend fun run() {
        manager.settingsRepository.retrievalIntervalSecondsFlow.collect {
            Log.d("PropagationNodeManager", "Restarting periodic sync with new settings")
            manager.startPeriodicSync()
        }
    }

}
