package network.columba.app.data.db.dao

import androidx.room.Dao
import androidx.room.Transaction
import network.columba.app.data.db.entity.PeerActivityEntity
import network.columba.app.data.db.entity.PeerActivityEventEntity

/** Room DAO for the last activity heard from each peer; the SQL stands in [PeerActivityDao_Impl]. */
@Dao
interface PeerActivityDao {
    /** Returns -1 when the row already exists. */
    suspend fun insertIgnore(activity: PeerActivityEntity): Long

    /** Returns -1 when the event was already recorded. */
    suspend fun insertEventIgnore(event: PeerActivityEventEntity): Long

    /** Moves the activity time forward only (an older event never replaces a newer one). */
    suspend fun advance(destinationHash: String, receivedAt: Long, activityType: String): Int

    suspend fun getActivity(destinationHash: String): PeerActivityEntity?

    suspend fun getLastReceivedAt(destinationHash: String): Long?

    @Transaction
    suspend fun recordActivity(destinationHash: String, receivedAt: Long, activityType: String) {
        if (insertIgnore(PeerActivityEntity(destinationHash, receivedAt, activityType)) == -1L) {
            advance(destinationHash, receivedAt, activityType)
        }
    }

    /** Records the activity once per event id; false when the event was seen before. */
    @Transaction
    suspend fun recordActivityOnce(eventId: String, destinationHash: String, receivedAt: Long, activityType: String): Boolean {
        if (insertEventIgnore(PeerActivityEventEntity(eventId)) == -1L) return false
        recordActivity(destinationHash, receivedAt, activityType)
        return true
    }
}
