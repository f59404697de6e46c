package network.reticulum.android.db.entity

import androidx.room.ColumnInfo
import androidx.room.Entity

/** Row of the "packet_hashes" table of the Reticulum state database. */
@Entity(tableName = "packet_hashes", primaryKeys = ["hash"])
data class PacketHashEntity(
    @ColumnInfo(name = "hash") val hash: ByteArray,
    @ColumnInfo(name = "generation") val generation: Int,
)
