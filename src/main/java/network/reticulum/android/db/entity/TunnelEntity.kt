package network.reticulum.android.db.entity

import androidx.room.ColumnInfo
import androidx.room.Entity

/** Row of the "tunnels" table of the Reticulum state database. */
@Entity(tableName = "tunnels", primaryKeys = ["tunnel_id"])
data class TunnelEntity(
    @ColumnInfo(name = "tunnel_id") val tunnelId: ByteArray,
    @ColumnInfo(name = "interface_hash") val interfaceHash: ByteArray? = null,
    @ColumnInfo(name = "expires") val expires: Long,
)
