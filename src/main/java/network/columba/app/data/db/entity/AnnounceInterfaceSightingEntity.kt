package network.columba.app.data.db.entity

import androidx.room.Entity

/** Row of "announce_interface_sightings": one per destination and interface type. */
@Entity(tableName = "announce_interface_sightings", primaryKeys = ["destinationHash", "interfaceType"])
data class AnnounceInterfaceSightingEntity(
    val destinationHash: String,
    val interfaceType: String,
    val receivingInterface: String? = null,
    val lastSeenTimestamp: Long,
    val hops: Int,
)
