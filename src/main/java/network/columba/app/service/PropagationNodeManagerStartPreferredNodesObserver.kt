package network.columba.app.service

/** Start observing the preferred-nodes list. */
internal suspend fun PropagationNodeManager.startPreferredNodesObserver() {
    // Returns only when observePreferredNodes returns, suspending the caller meanwhile.
    observePreferredNodes()
}
