package network.columba.app.rns.api.call

// Handles queued observations one at a time, in arrival order.
internal suspend fun AcceptedCallLifecycle.processObservations() {
    for (observation in observations) {
        // Each observation is fully processed before the next is taken, so handling never
        // overlaps.
        process(observation)
    }
}
