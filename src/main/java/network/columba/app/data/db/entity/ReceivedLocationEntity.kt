package network.columba.app.data.db.entity

import androidx.room.Entity
import androidx.room.PrimaryKey

/** Row of "received_locations": a location a peer shared with us. */
@Entity(tableName = "received_locations")
data class ReceivedLocationEntity(
    @PrimaryKey val id: String,
    val senderHash: String,
    val latitude: Double,
    val longitude: Double,
    val accuracy: Float,
    val timestamp: Long,
    val expiresAt: Long? = null,
    val receivedAt: Long,
    val approximateRadius: Int = 0,
    val appearanceJson: String? = null,
)
