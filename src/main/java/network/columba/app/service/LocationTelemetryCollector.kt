/*
 * Lets a LocationTelemetry flow be collected directly into LocationSharingManager; each emitted
 * value is handled in order, suspending the flow until handling finishes.
 */
package network.columba.app.service

import kotlinx.coroutines.flow.FlowCollector

import network.columba.app.rns.api.model.LocationTelemetry

/**
 * Collector that delegates to LocationSharingManager.handleReceivedLocation().
 */
internal class LocationTelemetryCollector(
    private val manager: LocationSharingManager,
) : FlowCollector<LocationTelemetry> {
    override suspend fun emit(value: LocationTelemetry) {
        manager.handleReceivedLocation(value)
    }
}
