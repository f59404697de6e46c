package network.reticulum.android.db.entity

import androidx.room.ColumnInfo
import androidx.room.Entity

/** Row of the "paths" table of the Reticulum state database. */
@Entity(tableName = "paths", primaryKeys = ["dest_hash"])
data class PathEntity(
    @ColumnInfo(name = "dest_hash") val destHash: ByteArray,
    @ColumnInfo(name = "next_hop") val nextHop: ByteArray,
    @ColumnInfo(name = "hops") val hops: Int,
    @ColumnInfo(name = "expires") val expires: Long,
    @ColumnInfo(name = "timestamp") val timestamp: Long,
    @ColumnInfo(name = "interface_hash") val interfaceHash: ByteArray,
    @ColumnInfo(name = "announce_hash") val announceHash: ByteArray,
    @ColumnInfo(name = "state") val state: Int,
    @ColumnInfo(name = "failure_count") val failureCount: Int,
    @ColumnInfo(name = "random_blobs") val randomBlobs: String = "",
)
