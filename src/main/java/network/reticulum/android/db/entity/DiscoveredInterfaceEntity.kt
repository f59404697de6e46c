package network.reticulum.android.db.entity

import androidx.room.ColumnInfo
import androidx.room.Entity

/** Row of the "discovered_interfaces" table of the Reticulum state database. */
@Entity(tableName = "discovered_interfaces", primaryKeys = ["discovery_hash"])
data class DiscoveredInterfaceEntity(
    @ColumnInfo(name = "discovery_hash") val discoveryHash: ByteArray,
    @ColumnInfo(name = "type") val type: String,
    @ColumnInfo(name = "transport") val transport: Boolean,
    @ColumnInfo(name = "name") val name: String,
    @ColumnInfo(name = "received") val received: Long,
    @ColumnInfo(name = "stamp_value") val stampValue: Int,
    @ColumnInfo(name = "transport_id") val transportId: String,
    @ColumnInfo(name = "network_id") val networkId: String,
    @ColumnInfo(name = "hops") val hops: Int,
    @ColumnInfo(name = "latitude") val latitude: Double? = null,
    @ColumnInfo(name = "longitude") val longitude: Double? = null,
    @ColumnInfo(name = "height") val height: Double? = null,
    @ColumnInfo(name = "reachable_on") val reachableOn: String? = null,
    @ColumnInfo(name = "port") val port: Int? = null,
    @ColumnInfo(name = "frequency") val frequency: Long? = null,
    @ColumnInfo(name = "bandwidth") val bandwidth: Long? = null,
    @ColumnInfo(name = "spreading_factor") val spreadingFactor: Int? = null,
    @ColumnInfo(name = "coding_rate") val codingRate: Int? = null,
    @ColumnInfo(name = "modulation") val modulation: String? = null,
    @ColumnInfo(name = "channel") val channel: Int? = null,
    @ColumnInfo(name = "ifac_netname") val ifacNetname: String? = null,
    @ColumnInfo(name = "ifac_netkey") val ifacNetkey: String? = null,
    @ColumnInfo(name = "discovered") val discovered: Long,
    @ColumnInfo(name = "last_heard") val lastHeard: Long,
    @ColumnInfo(name = "heard_count") val heardCount: Int,
)
