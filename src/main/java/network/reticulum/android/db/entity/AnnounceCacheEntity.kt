package network.reticulum.android.db.entity

import androidx.room.ColumnInfo
import androidx.room.Entity

/** Row of the "announce_cache" table of the Reticulum state database. */
@Entity(tableName = "announce_cache", primaryKeys = ["packet_hash"])
data class AnnounceCacheEntity(
    @ColumnInfo(name = "packet_hash") val packetHash: ByteArray,
    @ColumnInfo(name = "raw") val raw: ByteArray,
    @ColumnInfo(name = "interface_name") val interfaceName: String,
)
