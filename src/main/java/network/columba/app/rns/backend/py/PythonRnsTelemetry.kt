/*
 * Turns incoming LXMF messages into location updates and answers telemetry requests, and sends
 * locations and requests out through Python helpers. Each message from `events.messages` first
 * goes through `answerRequest`, which may reply with the telemetry kept by `storeOwnTelemetry`,
 * and then through `decodeLocation`, which unpacks field 2's MessagePack sensors. A failure in
 * either step is logged or dropped, so one bad message does not stop the flow. `ownTelemetry`,
 * `collectorHostModeEnabled` and `allowedRequesters` are written by callers and read on the flow's
 * IO thread. A request is answered only after telemetry has been stored.
 */
package network.columba.app.rns.backend.py

import android.util.Log
import com.chaquo.python.PyObject
import java.nio.ByteBuffer
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.mapNotNull
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.shareIn
import network.columba.app.rns.api.RnsTelemetry
import network.columba.app.rns.api.model.IconAppearance
import network.columba.app.rns.api.model.Identity
import network.columba.app.rns.api.model.LocationTelemetry
import network.columba.app.rns.api.model.MessageReceipt
import network.columba.app.rns.api.model.ReceivedMessage
import network.columba.app.rns.api.util.hexToBytes
import network.columba.app.rns.api.util.toHex
import org.json.JSONArray
import org.json.JSONObject
import org.msgpack.core.MessagePack
import network.columba.app.rns.backend.py.setTelemetryAllowedRequesters as setTelemetryAllowedRequestersBody
import network.columba.app.rns.backend.py.setTelemetryCollectorMode as setTelemetryCollectorModeBody

/**
 * Whether [message] carries only telemetry (a location with its icon and expiry or cease, or a request:
 * fields 2, 4, 253 and 9) and no text: it goes to [PythonRnsTelemetry.locationTelemetryFlow], not to a conversation.
 */
internal fun carriesOnlyTelemetry(message: ReceivedMessage): Boolean {
    // A null `fieldsJson` gives an empty key list. Keys come from a JSON object, so field numbers
    // are compared as strings.
    val fields = message.fieldsJson?.let { JSONObject(it).keys().asSequence().toList() }.orEmpty()
    // For example, blank content with keys "2" and "4" gives true, while content "hi" gives false.
    // A blank message with no fields also gives false.
    return message.content.isBlank() && fields.isNotEmpty() && fields.all { it in setOf("2", "4", "9", "253") }
}

/**
 * Location telemetry over LXMF fields (Sideband's Telemeter format, field 2): sending, requests
 * (field 9), the peers' locations that arrive, and collector mode, which answers an allowed
 * requester with the telemetry stored by [storeOwnTelemetry].
 */
class PythonRnsTelemetry(
    val runtime: PythonRuntime,
    private val lxmf: PythonRnsLxmf,
    events: PythonRnsEvents,
) : RnsTelemetry {
    /**
     * Hosts the eager `shareIn` collection. The SupervisorJob keeps one failing child from
     * cancelling the scope.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)
    /**
     * Holds hex source hashes. The set is concurrent because `answerRequest` reads it on the IO
     * scope while callers replace it. An empty set lets every requester through.
     */
    val allowedRequesters: MutableSet<String> = java.util.concurrent.ConcurrentHashMap.newKeySet()
    /**
     * Volatile because it is written by callers and read in `answerRequest` on another thread.
     */
    @Volatile var collectorHostModeEnabled = false
    /**
     * The location and icon sent in reply to requests. While it is null, requests go unanswered.
     */
    @Volatile private var ownTelemetry: Pair<LocationTelemetry, IconAppearance?>? = null

    /**
     * `Eagerly` starts collecting at construction, so requests are answered even with no
     * subscriber. With no replay, a late subscriber misses earlier locations. For each message the
     * answer runs before the decode. A decode that throws (bad MessagePack, no time sensor) is
     * dropped by `getOrNull`.
     */
    override val locationTelemetryFlow: SharedFlow<LocationTelemetry> =
        events.messages
            .onEach { runCatching { answerRequest(it) }.onFailure { e -> Log.w("PythonRnsTelemetry", "telemetry request not answered", e) } }
            .mapNotNull { runCatching { decodeLocation(it) }.getOrNull() }
            .shareIn(scope, SharingStarted.Eagerly)

    /**
     * The send runs through `PythonRnsTelemetrySendLocationTelemetry2` inside `withPython`, and
     * its outcome becomes the returned Result.
     */
    override suspend fun sendLocationTelemetry(
        destinationHash: ByteArray,
        telemetry: LocationTelemetry,
        sourceIdentity: Identity,
        iconAppearance: IconAppearance?,
    ): Result<MessageReceipt> =
        withPython { PythonRnsTelemetrySendLocationTelemetry2(this, telemetry, destinationHash, iconAppearance)() }

    /**
     * Passes `timebase` and the collector flag on to the request helper, inside `withPython`.
     */
    override suspend fun sendTelemetryRequest(
        destinationHash: ByteArray,
        sourceIdentity: Identity,
        timebase: Long?,
        isCollectorRequest: Boolean,
    ): Result<MessageReceipt> =
        withPython { PythonRnsTelemetrySendTelemetryRequest2(this, timebase, isCollectorRequest, destinationHash)() }

    /**
     * Goes through the aliased top-level function. An unqualified call here would resolve to this
     * override and recurse.
     */
    override suspend fun setTelemetryCollectorMode(enabled: Boolean): Result<Unit> = setTelemetryCollectorModeBody(enabled)

    /** [locationJson] holds the [LocationTelemetry] fields by name; null forgets the stored one. */
    override suspend fun storeOwnTelemetry(locationJson: String?, iconAppearance: IconAppearance?): Result<Unit> =
        runCatching {
            // The assignment happens only after parsing succeeds. A missing latitude or longitude
            // throws a JSONException, which becomes a failed Result and leaves the previous value
            // in place.
            ownTelemetry =
                locationJson?.let { json ->
                    val o = JSONObject(json)
                    // `optDouble` without a default gives NaN for an absent key, and NaN maps to
                    // null. Accuracy defaults to 0 and timestamp to now, in milliseconds. For
                    // example, {"latitude":1.5,"longitude":2} gives accuracy 0f and null altitude,
                    // speed and bearing.
                    LocationTelemetry(
                        latitude = o.getDouble("latitude"),
                        longitude = o.getDouble("longitude"),
                        accuracy = o.optDouble("accuracy", 0.0).toFloat(),
                        timestamp = o.optLong("timestamp", System.currentTimeMillis()),
                        altitude = o.optDouble("altitude").takeUnless { it.isNaN() },
                        speed = o.optDouble("speed").takeUnless { it.isNaN() }?.toFloat(),
                        bearing = o.optDouble("bearing").takeUnless { it.isNaN() }?.toFloat(),
                    ) to iconAppearance
                }
        }

    /**
     * Aliased for the same reason as `setTelemetryCollectorMode`: to avoid self-recursion.
     */
    override suspend fun setTelemetryAllowedRequesters(allowedHashes: Set<String>): Result<Unit> =
        setTelemetryAllowedRequestersBody(allowedHashes)

    /** Fields dict builder: [putRaw] takes a Python value as is, [put] converts a Kotlin one. */
    class FieldsDict(val dict: PyObject) {
        fun putRaw(field: Int, value: PyObject) {
            dict.callAttr("__setitem__", field, value)
        }

        fun put(field: Int, value: Any?) {
            dict.callAttr("__setitem__", field, value)
        }
    }

    /**
     * Starts from an empty Python dict, lets `block` fill it through `put`/`putRaw`, and returns
     * that same dict.
     */
    fun buildFieldsDict(block: FieldsDict.() -> Unit): PyObject = FieldsDict(emptyMap<Int, Any>().toPyDict()).apply(block).dict

    fun toPyField(icon: IconAppearance): PyObject = icon.toPyField()

    /** Telemetry travels as an opportunistic message with empty content. */
    suspend fun sendLxmfWithFields(destinationHash: ByteArray, fields: PyObject): MessageReceipt =
        lxmf.dispatchLxmessage(destinationHash, "", fields, METHOD_OPPORTUNISTIC)

    /** A telemetry request (field 9, command 1) from an allowed requester gets the stored telemetry back. */
    private suspend fun answerRequest(message: ReceivedMessage) {
        // Returns when there are no fields or when field 9 is not an array. JSON keys are strings,
        // so the constant is converted with `toString`.
        val commands = message.fieldsJson?.let { JSONObject(it).optJSONArray(FIELD_COMMANDS.toString()) } ?: return
        // Field 9 is a list of command objects. For example, [{"1": 0}] counts as a request
        // because one object has key "1".
        val asked = (0 until commands.length()).any { commands.optJSONObject(it)?.has(COMMAND_TELEMETRY_REQUEST.toString()) == true }
        val requester = message.sourceHash.toHex()
        // Read once, so the check and the reply use the same snapshot.
        val own = ownTelemetry
        if (!asked || !collectorHostModeEnabled || own == null) return
        // An empty allow-list admits any requester.
        if (allowedRequesters.isNotEmpty() && requester !in allowedRequesters) return
        // The reply goes to the requester's source hash. Only the first 16 hex characters are
        // logged.
        PythonRnsTelemetrySendLocationTelemetry2(this, own.first, message.sourceHash, own.second)()
            .also { Log.i("PythonRnsTelemetry", "answered telemetry request from ${requester.take(16)}") }
    }

    /** The location in field 2 (with field 253's expiry/cease and field 4's icon), or null. */
    private fun decodeLocation(message: ReceivedMessage): LocationTelemetry? {
        // A message without fields yields no location.
        val fields = JSONObject(message.fieldsJson ?: return null)
        // Field 2 holds MessagePack as hex. An absent or empty string means no location.
        val packed = fields.optString(FIELD_TELEMETRY.toString()).takeIf { it.isNotEmpty() }?.hexToBytes() ?: return null
        // Expects a map of sensor id to value. Anything else throws, and the flow drops the
        // message.
        val sensors = MessagePack.newDefaultUnpacker(packed).use { it.unpackValue().asMapValue().map() }
        // The location sensor is an array of binary fixed-point values. A message with only a
        // request or an icon has none and yields null.
        val location = sensors.entries.firstOrNull { it.key.asIntegerValue().toInt() == SID_LOCATION }?.value?.asArrayValue() ?: return null
        // Reads big-endian, the ByteBuffer default. Two bytes are read unsigned and anything else
        // as a signed 4-byte int, then divided by `scale`. For example, 0x02FAF080 = 50000000 /
        // 1e6 = 50.0, and 0xFFFF = 65535 / 1e2 = 655.35.
        fun fixed(i: Int, scale: Double): Double {
            val b = ByteBuffer.wrap(location[i].asBinaryValue().asByteArray())
            return (if (b.remaining() == 2) b.short.toInt() and 0xFFFF else b.int) / scale
        }
        // `first` throws when there is no time sensor, so such a message is dropped. The value is
        // in seconds.
        val seconds = sensors.entries.first { it.key.asIntegerValue().toInt() == SID_TIME }.value.asIntegerValue().toLong()
        // Field 253 is a MessagePack map with string keys. A non-string key throws, and the
        // message is dropped.
        val meta = fields.optString(FIELD_COLUMBA_META.toString()).takeIf { it.isNotEmpty() }?.hexToBytes()?.let { bytes ->
            MessagePack.newDefaultUnpacker(bytes).use { u -> u.unpackValue().asMapValue().map().entries.associate { it.key.asStringValue().asString() to it.value } }
        }
        // Array indices 0–5 are latitude, longitude, altitude, speed, bearing and accuracy, at the
        // scales shown. Times are converted from seconds to milliseconds (100 becomes 100000). For
        // "cease", only the key's presence counts.
        return LocationTelemetry(
            latitude = fixed(0, 1e6),
            longitude = fixed(1, 1e6),
            accuracy = fixed(5, 1e2).toFloat(),
            timestamp = seconds * 1000,
            expiresAt = meta?.get("expires")?.let { it.asIntegerValue().toLong() * 1000 },
            isCeaseMessage = meta?.containsKey("cease") == true,
            altitude = fixed(2, 1e2),
            speed = fixed(3, 1e2).toFloat(),
            bearing = fixed(4, 1e2).toFloat(),
            sourceHash = message.sourceHash.toHex(),
            appearance = fields.optJSONArray(FIELD_ICON.toString())?.let { icon(it) },
        )
    }

    /**
     * The icon field is [name, colour, colour] without '#'. For example, ["x","ff0000","00ff00"]
     * gets "#ff0000" and "#00ff00".
     */
    private fun icon(a: JSONArray): IconAppearance = IconAppearance(a.getString(0), "#" + a.getString(1), "#" + a.getString(2))

    /**
     * Field ids are matched as strings against JSON keys and as integers against MessagePack
     * sensor keys.
     */
    private companion object {
        const val FIELD_TELEMETRY = 2
        const val FIELD_ICON = 4
        const val FIELD_COMMANDS = 9
        const val FIELD_COLUMBA_META = 253
        const val COMMAND_TELEMETRY_REQUEST = 1
        const val SID_TIME = 1
        const val SID_LOCATION = 2
        const val METHOD_OPPORTUNISTIC = 1
    }
}
