package network.columba.app.service

/** The propagation node (relay) in use for store-and-forward messages. */
data class RelayInfo(
    val destinationHash: String,
    val displayName: String,
    val hops: Int,
    val isAutoSelected: Boolean,
    val lastSeenTimestamp: Long = 0L,
)

/** Whether the current relay is known yet; [Loaded] with a null relay means none is set. */
sealed class RelayLoadState {
    data object Loading : RelayLoadState()

    data class Loaded(val relay: RelayInfo?) : RelayLoadState()
}

/** Progress of a message sync from the relay. */
sealed class SyncProgress {
    data object Idle : SyncProgress()

    data class InProgress(val stateName: String, val progress: Float) : SyncProgress()

    data object Complete : SyncProgress()
}

/** An outgoing location-sharing session with one contact; [endTime] null shares until stopped. */
data class SharingSession(
    val destinationHash: String,
    val displayName: String,
    val startTime: Long,
    val endTime: Long?,
)

/** Outcome of a manual app update check. */
sealed class AppUpdateResult {
    data object Idle : AppUpdateResult()

    data object Checking : AppUpdateResult()

    data object UpToDate : AppUpdateResult()

    data class UpdateAvailable(val version: String, val url: String) : AppUpdateResult()

    data class Error(val message: String) : AppUpdateResult()
}
