package network.columba.app.data.db.entity

import androidx.room.Entity
import androidx.room.PrimaryKey

/** Row of "peer_icons": the icon a peer announced. */
@Entity(tableName = "peer_icons")
data class PeerIconEntity(
    @PrimaryKey val destinationHash: String,
    val iconName: String,
    val foregroundColor: String,
    val backgroundColor: String,
    val updatedTimestamp: Long,
)
