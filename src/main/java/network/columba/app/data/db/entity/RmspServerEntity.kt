package network.columba.app.data.db.entity

import androidx.room.Entity
import androidx.room.PrimaryKey

/** Row of "rmsp_servers": a map tile server heard through its announce. */
@Entity(tableName = "rmsp_servers")
data class RmspServerEntity(
    @PrimaryKey val destinationHash: String,
    val serverName: String,
    val publicKey: ByteArray,
    val coverageGeohashes: String,
    val minZoom: Int,
    val maxZoom: Int,
    val formats: String,
    val layers: String,
    val dataUpdatedTimestamp: Long,
    val dataSize: Long? = null,
    val version: String,
    val lastSeenTimestamp: Long,
    val hops: Int,
)
