package network.columba.app.rns.host.manager

import network.columba.app.rns.api.model.NetworkRestriction

object PreferredNodePolicy {
    fun resolve(
        nodes: List<PreferredNode>,
        currentTransport: CurrentTransport,
        unreachableHashes: Set<String> = emptySet(),
    ): PropagationNodeSelection {
        // List order is priority: the first node not marked unreachable whose restriction allows
        // the current transport wins.
        val reachable = nodes.firstOrNull { node ->
            node.destinationHash !in unreachableHashes && reachableOn(node.restriction, currentTransport)
        }
        return if (reachable != null) {
            PropagationNodeSelection.FromList(reachable.destinationHash)
        } else {
            // An empty list, or every node excluded, falls back to automatic selection.
            PropagationNodeSelection.LegacyAuto
        }
    }

    private fun reachableOn(
        restriction: NetworkRestriction,
        transport: CurrentTransport,
    ): Boolean = when (restriction) {
        NetworkRestriction.WIFI_ONLY -> transport == CurrentTransport.WIFI_LIKE
        NetworkRestriction.CELLULAR_ONLY -> transport == CurrentTransport.CELLULAR
        NetworkRestriction.ANY -> true
    }
}
