package network.columba.app.service

/** Start observing propagation-state changes. */
internal suspend fun PropagationNodeManager.startPropagationStateObserver() {
    // Returns only when observePropagationStateChanges returns, suspending the caller meanwhile.
    observePropagationStateChanges()
}
