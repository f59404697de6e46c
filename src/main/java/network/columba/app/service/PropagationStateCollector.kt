package network.columba.app.service

import android.util.Log
import kotlinx.coroutines.flow.FlowCollector
import network.columba.app.rns.api.model.PropagationState

/**
 * Observer of the propagation-sync state flow in [PropagationNodeManager].
 *
 * Maps each state update onto the manager's sync progress, completion and error handling.
 *
 * @param manager Owner whose state the collected data mutates.
 */
internal class PropagationStateCollector(
    private val manager: PropagationNodeManager,
) : FlowCollector<PropagationState> {
    override suspend fun emit(value: PropagationState) {
        Log.d("PropagationNodeManager", "Propagation state update: ${value.stateName} (${value.state})")

        // Codes not listed here (6, 8 to 239, negatives) match no branch and leave sync progress
        // unchanged.
        when (value.state) {
            0 -> { // IDLE
                if (!manager._isSyncing.value) {
                    manager._syncProgress.value = SyncProgress.Idle
                } else {
                    // IDLE while a sync is running counts as its completion.
                    Log.d("PropagationNodeManager", "IDLE observed while syncing — treating as completion")
                    manager.handleSyncComplete(value.messagesReceived)
                }
            }

            // These codes show the update's own state name alongside its progress.
            1, 2, 3, 4 -> {
                manager._syncProgress.value =
                    SyncProgress.InProgress(
                        stateName = value.stateName,
                        progress = value.progress,
                    )
            }

            // State 5 uses a fixed "Downloading" label instead of value.stateName.
            5 -> {
                manager._syncProgress.value =
                    SyncProgress.InProgress(
                        stateName = "Downloading",
                        progress = value.progress,
                    )
            }

            // Both this and IDLE-while-syncing route to the same completion handler with the
            // received count.
            7 -> { // COMPLETE
                manager.handleSyncComplete(value.messagesReceived)
            }

            // Error states start at 240.
            in 240..Int.MAX_VALUE -> {
                manager.handleSyncError(value)
            }
        }
    }
}
