package network.columba.app.data.db.dao

/**
 * Records activity of the given type for a peer through the DAO's recordActivity.
 */
internal suspend fun PeerActivityDao.recordActivityBlock(
  destinationHash: String,
  receivedAt: Long,
  activityType: String,
) {
  // Passes the arguments through unchanged. This wrapper catches nothing, so any failure from
  // recordActivity reaches the caller.
  recordActivity(destinationHash, receivedAt, activityType)
}

/**
 * Records activity for an event through the DAO's recordActivityOnce and returns its result.
 */
internal suspend fun PeerActivityDao.recordActivityOnceBlock(
  eventId: String,
  destinationHash: String,
  receivedAt: Long,
  activityType: String,
): Boolean = recordActivityOnce(eventId, destinationHash, receivedAt, activityType)
