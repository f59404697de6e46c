package network.columba.app.rns.host.manager

import network.columba.app.rns.api.model.NetworkRestriction

/** One entry of the user's ordered preferred propagation node list. */
data class PreferredNode(
    val destinationHash: String,
    val restriction: NetworkRestriction,
)
