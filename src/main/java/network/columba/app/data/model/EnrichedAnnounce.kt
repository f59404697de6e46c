package network.columba.app.data.model

/** An announce row joined with the interface types it was recently heard on and the peer's icon. */
data class EnrichedAnnounce(
    val destinationHash: String,
    val peerName: String,
    val publicKey: ByteArray,
    val appData: ByteArray?,
    val hops: Int,
    val lastSeenTimestamp: Long,
    val nodeType: String,
    val receivingInterface: String?,
    val receivingInterfaceType: String?,
    val aspect: String?,
    val isFavorite: Boolean,
    val favoritedTimestamp: Long?,
    val stampCost: Int?,
    val stampCostFlexibility: Int?,
    val peeringCost: Int?,
    val propagationTransferLimitKb: Int?,
    val computedIdentityHash: String?,
    /** Comma-separated storage names of the interface types of the recent sightings. */
    val recentInterfaceTypes: String?,
    val iconName: String?,
    val iconForegroundColor: String?,
    val iconBackgroundColor: String?,
)
