package network.columba.app.data.model

/** A blocked peer identity with all its blocked destination hashes, as the block list shows it. */
data class BlockedIdentity(
    val identityHash: String,
    val ownIdentityHash: String,
    val peerName: String?,
    val peerDestinationHashes: List<String>,
    val blockedTimestamp: Long,
    val isBlackholeEnabled: Boolean,
    val isIdentityKeyKnown: Boolean,
    /** The announce aspect (or stored routing aspect) of each destination, when known. */
    val destinationAspects: Map<String, String?>,
)
