package network.reticulum.android.db.entity

import androidx.room.ColumnInfo
import androidx.room.Entity

/** Row of the "tunnel_paths" table of the Reticulum state database. */
@Entity(tableName = "tunnel_paths", primaryKeys = ["tunnel_id", "dest_hash"])
data class TunnelPathEntity(
    @ColumnInfo(name = "tunnel_id") val tunnelId: ByteArray,
    @ColumnInfo(name = "dest_hash") val destHash: ByteArray,
    @ColumnInfo(name = "timestamp") val timestamp: Long,
    @ColumnInfo(name = "received_from") val receivedFrom: ByteArray,
    @ColumnInfo(name = "hops") val hops: Int,
    @ColumnInfo(name = "expires") val expires: Long,
    @ColumnInfo(name = "packet_hash") val packetHash: ByteArray,
)
