package network.columba.app.data.repository

/**
 * Pagination cursor for announces.
 */
data class AnnounceCursor(
    val lastSeenTimestamp: Long,
    val destinationHash: String,
)
