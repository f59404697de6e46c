package network.reticulum.android.db.entity

import androidx.room.ColumnInfo
import androidx.room.Entity

/** Row of the "destination_ratchets" table of the Reticulum state database. */
@Entity(tableName = "destination_ratchets", primaryKeys = ["dest_hash"])
data class DestinationRatchetEntity(
    @ColumnInfo(name = "dest_hash") val destHash: ByteArray,
    @ColumnInfo(name = "data") val data: ByteArray,
)
