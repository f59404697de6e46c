package network.reticulum.android.db.entity

import androidx.room.ColumnInfo
import androidx.room.Entity

/** Row of the "known_destinations" table of the Reticulum state database. */
@Entity(tableName = "known_destinations", primaryKeys = ["dest_hash"])
data class KnownDestinationEntity(
    @ColumnInfo(name = "dest_hash") val destHash: ByteArray,
    @ColumnInfo(name = "timestamp") val timestamp: Long,
    @ColumnInfo(name = "packet_hash") val packetHash: ByteArray,
    @ColumnInfo(name = "public_key") val publicKey: ByteArray,
    @ColumnInfo(name = "app_data") val appData: ByteArray? = null,
)
