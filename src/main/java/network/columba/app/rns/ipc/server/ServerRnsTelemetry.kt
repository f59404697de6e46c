/*
 * Exposes an RnsTelemetry implementation to binder clients. Each command runs as a coroutine on
 * the given scope and returns to the caller at once, and its outcome arrives later through
 * IRnsResultCallback. Location telemetry is pushed separately, through a hub that reads
 * impl.locationTelemetryFlow.
 */
package network.columba.app.rns.ipc.server

import android.os.Bundle
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import network.columba.app.rns.api.RnsTelemetry
import network.columba.app.rns.api.model.IconAppearance
import network.columba.app.rns.api.model.Identity
import network.columba.app.rns.api.model.LocationTelemetry
import network.columba.app.rns.ipc.IRnsTelemetry
import network.columba.app.rns.ipc.callback.IRnsLocationTelemetryCallback
import network.columba.app.rns.ipc.callback.IRnsResultCallback

/** Service side of [IRnsTelemetry]. Receipts come back under "receipt". */
class ServerRnsTelemetry(
    val impl: RnsTelemetry,
    private val scope: CoroutineScope,
) : IRnsTelemetry.Stub() {
    /**
     * The hub is given the scope, a lambda that yields the flow, the callback's binder, and how to
     * deliver one value. The value type is inferred from the flow.
     */
    private val telemetryHub =
        ObserverHub<_, IRnsLocationTelemetryCallback>(scope, { impl.locationTelemetryFlow }, { it.asBinder() }, { cb, v -> cb.onLocationTelemetry(v) })

    /**
     * getOrThrow turns a failed Result into an exception. A failure Result and a thrown exception
     * therefore both reach the catch and are reported as one RnsError.
     */
    private fun reply(cb: IRnsResultCallback, call: suspend () -> Result<*>) {
        scope.launch {
            try {
                val value = call().getOrThrow()
                // Only a Parcelable result is stored under "receipt". A Result carrying Unit, or
                // any other non-Parcelable value, yields an empty success Bundle.
                safeSuccess(cb, Bundle().apply { if (value is android.os.Parcelable) putParcelable("receipt", value) })
            } catch (t: Throwable) {
                safeError(cb, t.toRnsError())
            }
        }
    }

    override fun sendLocationTelemetry(
        destinationHash: ByteArray,
        telemetry: LocationTelemetry,
        sourceIdentity: Identity,
        iconAppearance: IconAppearance?,
        cb: IRnsResultCallback,
    ) = reply(cb) { impl.sendLocationTelemetry(destinationHash, telemetry, sourceIdentity, iconAppearance) }

    /**
     * Null is passed unless hasTimebase is true, so (0, false) gives null and (500, true) gives
     * 500.
     */
    override fun sendTelemetryRequest(
        destinationHash: ByteArray,
        sourceIdentity: Identity,
        timebase: Long,
        hasTimebase: Boolean,
        isCollectorRequest: Boolean,
        cb: IRnsResultCallback,
    ) = reply(cb) { impl.sendTelemetryRequest(destinationHash, sourceIdentity, timebase.takeIf { hasTimebase }, isCollectorRequest) }

    override fun setTelemetryCollectorMode(enabled: Boolean, cb: IRnsResultCallback) = reply(cb) { impl.setTelemetryCollectorMode(enabled) }

    override fun storeOwnTelemetry(locationJson: String?, iconAppearance: IconAppearance?, cb: IRnsResultCallback) =
        reply(cb) { impl.storeOwnTelemetry(locationJson, iconAppearance) }

    /**
     * Duplicate hashes in the array collapse into one entry when it becomes a Set.
     */
    override fun setTelemetryAllowedRequesters(allowedHashes: Array<String>, cb: IRnsResultCallback) =
        reply(cb) { impl.setTelemetryAllowedRequesters(allowedHashes.toSet()) }

    override fun registerTelemetryObserver(cb: IRnsLocationTelemetryCallback) = telemetryHub.register(cb)

    override fun unregisterTelemetryObserver(cb: IRnsLocationTelemetryCallback) = telemetryHub.unregister(cb)
}
