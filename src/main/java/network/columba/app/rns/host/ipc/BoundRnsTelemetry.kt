/*
 * Forwards telemetry calls to the bound backend, suspending in telemetry() until one is bound. The
 * location flow relays the current backend's own flow through transformLatest and emitAll, and
 * switches to the newer backend's flow when one is bound. shareIn with WhileSubscribed collects
 * only while someone subscribes, and keeps no replay.
 */
package network.columba.app.rns.host.ipc

import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.shareIn
import kotlinx.coroutines.flow.transformLatest
import network.columba.app.rns.api.RnsTelemetry
import network.columba.app.rns.api.model.IconAppearance
import network.columba.app.rns.api.model.Identity
import network.columba.app.rns.api.model.LocationTelemetry

/** [RnsTelemetry] of the bound service backend (see [BoundRnsBackend]). */
class BoundRnsTelemetry internal constructor(
    private val owner: BoundRnsBackend,
) : RnsTelemetry {
    private suspend fun telemetry() = owner.awaitBound().telemetry

    /**
     * No replay count is given, so shareIn replays nothing: a late subscriber sees only fixes
     * emitted after it subscribed.
     */
    override val locationTelemetryFlow: SharedFlow<LocationTelemetry> =
        owner.backends.transformLatest { emitAll(it.telemetry.locationTelemetryFlow) }.shareIn(owner.scope, SharingStarted.WhileSubscribed())

    override suspend fun sendLocationTelemetry(destinationHash: ByteArray, telemetry: LocationTelemetry, sourceIdentity: Identity, iconAppearance: IconAppearance?) =
        telemetry().sendLocationTelemetry(destinationHash, telemetry, sourceIdentity, iconAppearance)

    override suspend fun sendTelemetryRequest(destinationHash: ByteArray, sourceIdentity: Identity, timebase: Long?, isCollectorRequest: Boolean) =
        telemetry().sendTelemetryRequest(destinationHash, sourceIdentity, timebase, isCollectorRequest)

    override suspend fun setTelemetryCollectorMode(enabled: Boolean) = telemetry().setTelemetryCollectorMode(enabled)

    override suspend fun storeOwnTelemetry(locationJson: String?, iconAppearance: IconAppearance?) = telemetry().storeOwnTelemetry(locationJson, iconAppearance)

    override suspend fun setTelemetryAllowedRequesters(allowedHashes: Set<String>) = telemetry().setTelemetryAllowedRequesters(allowedHashes)
}
