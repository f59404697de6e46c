package network.columba.app.service

/**
 * Collect incoming telemetry flow and hand each location to the manager.
 */
internal suspend fun LocationSharingManager.listenForLocationTelemetry() {
    // Suspends until the flow completes or the calling coroutine is cancelled.
    rnsTelemetry.locationTelemetryFlow.collect(LocationTelemetryCollector(this))
}
