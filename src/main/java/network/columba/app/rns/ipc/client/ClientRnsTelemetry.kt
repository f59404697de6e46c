/*
 * Implements the telemetry API in the UI process over the IRnsTelemetry binder. Send and settings
 * calls await the service's result callback and return a Result. Incoming location telemetry
 * arrives through one binder observer, which is shared among all collectors of
 * locationTelemetryFlow.
 */
package network.columba.app.rns.ipc.client

import android.os.RemoteException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.shareIn
import network.columba.app.rns.api.RnsTelemetry
import network.columba.app.rns.api.model.IconAppearance
import network.columba.app.rns.api.model.Identity
import network.columba.app.rns.api.model.LocationTelemetry
import network.columba.app.rns.api.model.MessageReceipt
import network.columba.app.rns.ipc.IRnsTelemetry
import network.columba.app.rns.ipc.callback.IRnsLocationTelemetryCallback

/** UI-process [RnsTelemetry] over the service's [IRnsTelemetry] binder. */
class ClientRnsTelemetry(
    val remote: IRnsTelemetry,
    scope: CoroutineScope,
) : RnsTelemetry {
    /**
     * With shareIn and WhileSubscribed, one observer is registered when the first collector
     * arrives and unregistered when the last one leaves. There is no replay, so a new collector
     * sees only payloads that arrive after it subscribes.
     */
    override val locationTelemetryFlow: SharedFlow<LocationTelemetry> =
        callbackFlow {
            val cb =
                object : IRnsLocationTelemetryCallback.Stub() {
                    override fun onLocationTelemetry(payload: LocationTelemetry?) {
                        // Null payloads are dropped. trySend never blocks the binder thread, and a
                        // payload that finds the channel buffer full is lost.
                        if (payload != null) trySend(payload)
                    }
                }
            // If registration throws, closing the channel with that exception ends the flow with
            // the error. Returning at that point skips awaitClose, so nothing tries to unregister
            // a callback that was never registered.
            try {
                remote.registerTelemetryObserver(cb)
            } catch (e: RemoteException) {
                close(e)
                return@callbackFlow
            }
            // runCatching swallows a failed unregister, for example when the service has died, so
            // cancelling the last collector does not throw.
            awaitClose { runCatching { remote.unregisterTelemetryObserver(cb) } }
        }.shareIn(scope, SharingStarted.WhileSubscribed())

    override suspend fun sendLocationTelemetry(
        destinationHash: ByteArray,
        telemetry: LocationTelemetry,
        sourceIdentity: Identity,
        iconAppearance: IconAppearance?,
    ): Result<MessageReceipt> =
        resultOf { awaitResult { remote.sendLocationTelemetry(destinationHash, telemetry, sourceIdentity, iconAppearance, it) }.required("receipt") }

    override suspend fun sendTelemetryRequest(
        destinationHash: ByteArray,
        sourceIdentity: Identity,
        timebase: Long?,
        isCollectorRequest: Boolean,
    ): Result<MessageReceipt> =
        resultOf {
            // A nullable timebase is split into a value and a presence flag. For example, null is
            // sent as 0 with false, and 1000 is sent as 1000 with true.
            awaitResult { remote.sendTelemetryRequest(destinationHash, sourceIdentity, timebase ?: 0, timebase != null, isCollectorRequest, it) }
                .required("receipt")
        }

    override suspend fun setTelemetryCollectorMode(enabled: Boolean) = resultOf { awaitResult { remote.setTelemetryCollectorMode(enabled, it) }; Unit }

    override suspend fun storeOwnTelemetry(locationJson: String?, iconAppearance: IconAppearance?) =
        resultOf { awaitResult { remote.storeOwnTelemetry(locationJson, iconAppearance, it) }; Unit }

    override suspend fun setTelemetryAllowedRequesters(allowedHashes: Set<String>) =
        resultOf { awaitResult { remote.setTelemetryAllowedRequesters(allowedHashes.toTypedArray(), it) }; Unit }
}
