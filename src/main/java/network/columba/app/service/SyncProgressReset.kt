package network.columba.app.service

import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow

// Returns to Idle after a short pause, but only if the progress is still Complete.
internal suspend fun resetCompletedSyncProgress(syncProgress: MutableStateFlow<SyncProgress>) {
    delay(2000)
    // Any state set during the two-second pause is kept, not overwritten.
    if (syncProgress.value == SyncProgress.Complete) {
        syncProgress.value = SyncProgress.Idle
    }
}
