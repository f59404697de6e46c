/*
 * Reads only the first emitted last-sync timestamp from settings and stores it in the manager's
 * state flow.
 */
package network.columba.app.service

import kotlinx.coroutines.flow.first

internal class UpdateLastSyncTimestamp(
    private val manager: PropagationNodeManager,
) {
    suspend fun run() {
        manager._lastSyncTimestamp.value = manager.settingsRepository.getLastSyncTimestamp().first()
    }

}
