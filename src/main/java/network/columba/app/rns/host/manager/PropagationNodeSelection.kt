package network.columba.app.rns.host.manager

/** Result of resolving the preferred-node list against the current transport. */
sealed class PropagationNodeSelection {
    /** Legacy auto-select path. */
    data object LegacyAuto : PropagationNodeSelection()

    /** Apply this node hash as the propagation node. */
    data class FromList(val destinationHash: String) : PropagationNodeSelection()
}
