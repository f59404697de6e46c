package network.columba.app.data.db.entity

import androidx.room.Entity
import androidx.room.PrimaryKey

/** Row of "peer_activity": the latest activity received from a destination. */
@Entity(tableName = "peer_activity")
data class PeerActivityEntity(
    @PrimaryKey val destinationHash: String,
    val lastReceivedAt: Long,
    val activityType: String,
)

/** Row of "peer_activity_events": the key of an event already recorded. */
@Entity(tableName = "peer_activity_events")
data class PeerActivityEventEntity(
    @PrimaryKey val eventId: String,
)
