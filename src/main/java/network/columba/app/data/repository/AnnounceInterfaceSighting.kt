package network.columba.app.data.repository

import network.columba.app.data.model.InterfaceType

/**
 * Receiving-interface sighting of an announce.
 */
data class AnnounceInterfaceSighting(
    val interfaceType: InterfaceType,
    val receivingInterface: String?,
    val lastSeenTimestamp: Long,
    val hops: Int,
)
