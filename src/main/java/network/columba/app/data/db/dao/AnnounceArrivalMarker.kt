package network.columba.app.data.db.dao

/**
 * Marker carrying the `(lastSeenTimestamp, destinationHash)` pair of an announce.
 */
data class AnnounceArrivalMarker(
    val lastSeenTimestamp: Long,
    val destinationHash: String,
)
