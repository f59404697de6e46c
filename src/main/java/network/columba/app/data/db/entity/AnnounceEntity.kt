package network.columba.app.data.db.entity

import androidx.room.Entity
import androidx.room.PrimaryKey

/** Row of the "announces" table: the latest announce heard from one destination. */
@Entity(tableName = "announces")
data class AnnounceEntity(
    @PrimaryKey val destinationHash: String,
    val peerName: String,
    val publicKey: ByteArray,
    val appData: ByteArray? = null,
    val hops: Int,
    val lastSeenTimestamp: Long,
    val nodeType: String,
    val receivingInterface: String? = null,
    val receivingInterfaceType: String? = null,
    val aspect: String? = null,
    val isFavorite: Boolean = false,
    val favoritedTimestamp: Long? = null,
    val stampCost: Int? = null,
    val stampCostFlexibility: Int? = null,
    val peeringCost: Int? = null,
    val propagationTransferLimitKb: Int? = null,
    val computedIdentityHash: String? = null,
)
