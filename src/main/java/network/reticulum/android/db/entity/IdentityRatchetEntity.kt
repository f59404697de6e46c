package network.reticulum.android.db.entity

import androidx.room.ColumnInfo
import androidx.room.Entity

/** Row of the "identity_ratchets" table of the Reticulum state database. */
@Entity(tableName = "identity_ratchets", primaryKeys = ["dest_hash"])
data class IdentityRatchetEntity(
    @ColumnInfo(name = "dest_hash") val destHash: ByteArray,
    @ColumnInfo(name = "ratchet") val ratchet: ByteArray,
    @ColumnInfo(name = "timestamp") val timestamp: Long,
)
