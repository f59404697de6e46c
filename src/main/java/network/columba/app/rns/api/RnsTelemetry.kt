package network.columba.app.rns.api

import kotlinx.coroutines.flow.SharedFlow
import network.columba.app.rns.api.model.IconAppearance
import network.columba.app.rns.api.model.Identity
import network.columba.app.rns.api.model.LocationTelemetry
import network.columba.app.rns.api.model.MessageReceipt

/** RNS interface for telemetry (position sharing). */
interface RnsTelemetry {
    /** Flow of incoming location telemetry from remote peers. */
    val locationTelemetryFlow: SharedFlow<LocationTelemetry>

    /**
     * Send location telemetry to a destination.
     *
     * Implementations should build the Sideband Telemetry wire format:
     * FIELD_TELEMETRY (0x02, msgpack) + optional FIELD_RENDERER.
     * SENSOR_TYPE_LOCATION (0x02) is always set as an activation signal.
     *
     * @param iconAppearance When provided, the implementation includes
     *   FIELD_RENDERER (Sideband-compatible RGB+AA byte-array format) so the
     *   receiver's map renders the sender with the user's chosen colors.
     */
    suspend fun sendLocationTelemetry(
        destinationHash: ByteArray,
        telemetry: LocationTelemetry,
        sourceIdentity: Identity,
        iconAppearance: IconAppearance? = null,
    ): Result<MessageReceipt>

    /**
     * Send a telemetry request (Sideband on-demand interop).
     *
     * Sends `FIELD_COMMANDS: [{CMD_TELEMETRY_REQUEST: timebase_or_nil_or_true}]`.
     * When [isCollectorRequest] is true, the request is delivered only to
     * `aspect="call"` destinations and no synchronous callback is invoked.
     * Otherwise it is delivered as a normal message to `aspect="lxmf.delivery"`.
     *
     * @param destinationHash The destination to request telemetry from
     * @param sourceIdentity The identity to send from
     * @param timebase Optional timebase in seconds for historical requests
     * @param isCollectorRequest Whether this is a one-shot "call" aspect request.
     */
    suspend fun sendTelemetryRequest(
        destinationHash: ByteArray,
        sourceIdentity: Identity,
        timebase: Long? = null,
        isCollectorRequest: Boolean = true,
    ): Result<MessageReceipt>

    /**
     * Enable or disable telemetry collector mode.
     * When enabled, incoming CMD_TELEMETRY_REQUEST from allowed senders
     * will trigger a synchronous telemetry response.
     *
     * @param enabled Whether to enable collector mode
     */
    suspend fun setTelemetryCollectorMode(enabled: Boolean): Result<Unit>

    /**
     * Store the local device's own telemetry state so it can be packed
     * into responses to incoming CMD_TELEMETRY_REQUEST commands.
     *
     * @param locationJson JSON-encoded location telemetry
     * @param iconAppearance When provided, the stored icon is emitted as
     *   FIELD_RENDERER (Sideband format) in telemetry responses.
     */
    suspend fun storeOwnTelemetry(
        locationJson: String?,
        iconAppearance: IconAppearance? = null,
    ): Result<Unit>

    /**
     * Set the allowed telemetry requesters list.
     * When the encoded hashes set is empty, ALL senders are allowed.
     *
     * @param allowedHashes Set of lowercase hex hashes authorized to request telemetry
     */
    suspend fun setTelemetryAllowedRequesters(allowedHashes: Set<String>): Result<Unit>
}
