package network.columba.app.data.model

/** A call-log row with the peer's display name and icon, as the call screens show it. */
data class CallHistoryRecord(
    val callAttemptId: String,
    val localIdentityHash: String,
    val remoteIdentityHash: String,
    val direction: String,
    val displayName: String?,
    val codecProfileCode: Int?,
    val attemptedAt: Long,
    val ringingAt: Long?,
    val connectedAt: Long?,
    val endedAt: Long?,
    val outcome: String?,
    val inferredEnding: Boolean,
    val failureReason: String?,
    /** The peer's destination hash to call back, from its newest announce (null when unknown). */
    val currentDestinationHash: String?,
    val iconName: String? = null,
    val iconForegroundColor: String? = null,
    val iconBackgroundColor: String? = null,
    /** The name stored with the call, before contacts and announces were consulted. */
    val peerDisplayNameSnapshot: String? = null,
)
