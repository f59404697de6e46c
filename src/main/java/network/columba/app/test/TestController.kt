/*
 * Gives a test harness direct access to the app's singleton networking, repository and DAO
 * objects, and reports everything it sees or does as key=value lines under one log tag. ensureInit
 * must run before any command: it copies the objects out of the Hilt singleton graph once, then
 * starts three long-running collectors on a background scope. The command methods read those
 * fields with !!, so they throw if called before init. Interface changes go through the repository
 * and then a transport reload so they take effect. Top-level helpers quote logged values and
 * convert hex.
 */
package network.columba.app.test

import android.content.Context
import android.util.Log
import dagger.hilt.EntryPoint
import dagger.hilt.InstallIn
import dagger.hilt.android.EntryPointAccessors
import dagger.hilt.components.SingletonComponent
import java.io.File
import java.util.concurrent.ConcurrentHashMap
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import network.columba.app.data.db.dao.AnnounceDao
import network.columba.app.data.db.dao.ContactDao
import network.columba.app.data.db.dao.ConversationDao
import network.columba.app.data.db.dao.LocalIdentityDao
import network.columba.app.data.db.dao.MessageDao
import network.columba.app.data.db.dao.PeerIconDao
import network.columba.app.data.db.dao.ReceivedLocationDao
import network.columba.app.data.repository.IdentityRepository
import network.columba.app.repository.InterfaceRepository
import network.columba.app.repository.SettingsRepository
import network.columba.app.rns.api.RnsCore
import network.columba.app.rns.api.RnsLxmf
import network.columba.app.rns.api.RnsTelemetry
import network.columba.app.rns.api.RnsTransportAdmin
import network.columba.app.rns.api.model.InterfaceConfig
import network.columba.app.rns.api.model.LocationTelemetry
import network.columba.app.rns.api.model.NetworkRestriction
import network.columba.app.rns.api.model.ReceivedMessage
import network.columba.app.rns.api.util.hexToBytes
import network.columba.app.ui.model.parseAudioAttachment

object TestController {
    /**
     * Every Log.i call in this object uses this tag, so the harness can filter the whole log for
     * it.
     */
    private const val TAG = "COLUMBA_TEST"

    /** What the test harness reads from the singleton graph. */
    @EntryPoint
    @InstallIn(SingletonComponent::class)
    interface TestEntryPoint {
        fun rnsCore(): RnsCore
        fun rnsLxmf(): RnsLxmf
        fun rnsTelemetry(): RnsTelemetry
        fun rnsTransportAdmin(): RnsTransportAdmin
        fun interfaceRepository(): InterfaceRepository
        fun identityRepository(): IdentityRepository
        fun settingsRepository(): SettingsRepository
        fun localIdentityDao(): LocalIdentityDao
        fun contactDao(): ContactDao
        fun announceDao(): AnnounceDao
        fun conversationDao(): ConversationDao
        fun messageDao(): MessageDao
        fun receivedLocationDao(): ReceivedLocationDao
        fun peerIconDao(): PeerIconDao
    }

    /**
     * All of these stay null until init runs. ensureInit treats a non-null rnsCore as the sign
     * that setup is done.
     */
    var rnsCore: RnsCore? = null
    var rnsLxmf: RnsLxmf? = null
    var rnsTelemetry: RnsTelemetry? = null
    var rnsTransportAdmin: RnsTransportAdmin? = null
    var interfaceRepo: InterfaceRepository? = null
    var identityRepo: IdentityRepository? = null
    var settingsRepo: SettingsRepository? = null
    var localIdentityDao: LocalIdentityDao? = null
    var contactDao: ContactDao? = null
    var announceDao: AnnounceDao? = null
    var conversationDao: ConversationDao? = null
    var messageDao: MessageDao? = null
    var receivedLocationDao: ReceivedLocationDao? = null
    var peerIconDao: PeerIconDao? = null

    val deliveryLock = Any()
    val deliveryStates = ConcurrentHashMap<String, String>()
    val deliveryOrigins = ConcurrentHashMap<String, String>()
    val rxLock = Any()
    /**
     * Unlike the ConcurrentHashMap fields above, kotlin.collections.ArrayDeque does no locking of
     * its own.
     */
    val rxQueue = ArrayDeque<ReceivedMessage>()

    /**
     * SupervisorJob means an exception that ends one collector's coroutine does not cancel the
     * other collectors.
     */
    private val streams = CoroutineScope(SupervisorJob() + Dispatchers.IO)

    /** Before the first command: fills the fields, then logs each message, delivery state and location that arrives. */
    @Synchronized
    fun ensureInit(context: Context) {
        // @Synchronized together with this check makes repeated or concurrent calls run setup
        // once. A second caller waits for the first to finish, then returns here.
        if (rnsCore != null) return
        init(context)
        // The collectors start only after init, because the location stream reads rnsTelemetry
        // with !!.
        streams.launch { EnsureInitMessages.run() }
        streams.launch { EnsureInitStatuses.run() }
        streams.launch { collectLocationTelemetry() }
    }

    /** Fills the fields from the singleton graph. */
    fun init(context: Context) {
        // The entry point is resolved through the application context, so any Context passed in,
        // including an activity, reaches the same singleton graph.
        val entryPoint = EntryPointAccessors.fromApplication(context.applicationContext, TestEntryPoint::class.java)
        // Calling init directly overwrites the fields but does not start the collectors.
        rnsCore = entryPoint.rnsCore()
        rnsLxmf = entryPoint.rnsLxmf()
        rnsTelemetry = entryPoint.rnsTelemetry()
        rnsTransportAdmin = entryPoint.rnsTransportAdmin()
        interfaceRepo = entryPoint.interfaceRepository()
        identityRepo = entryPoint.identityRepository()
        settingsRepo = entryPoint.settingsRepository()
        localIdentityDao = entryPoint.localIdentityDao()
        contactDao = entryPoint.contactDao()
        announceDao = entryPoint.announceDao()
        conversationDao = entryPoint.conversationDao()
        messageDao = entryPoint.messageDao()
        receivedLocationDao = entryPoint.receivedLocationDao()
        peerIconDao = entryPoint.peerIconDao()
    }

    /** The bytes of a file the harness staged on the device, or null when it cannot be read. */
    fun readStagedFile(path: String): ByteArray? = runCatching { File(path).readBytes() }.getOrNull()

    /** Logs the voice attachment (field 7) of a received message, if it has one. */
    fun logAudioField(message: ReceivedMessage) {
        // Returns without logging when no audio attachment is parsed. A null size is logged as 0.
        val audio = parseAudioAttachment(message.fieldsJson) ?: return
        Log.i(TAG, "rx_audio id=${message.messageHash} mode=${audio.mode} bytes=${audio.sizeBytes ?: 0}")
    }

    /** A location from the harness's JSON (lat, lng, acc, ts and the optional keys logged above). */
    fun parseTestLocationJson(json: String): LocationTelemetry? =
        runCatching {
            // Malformed JSON, or a missing or non-numeric lat or lng, makes the whole call return
            // null. For example, {"lat":1.5,"lng":2} gives accuracy 0, a timestamp of now, no
            // expiry, not a cease message, and null altitude, speed and bearing.
            val fields = org.json.JSONObject(json)
            LocationTelemetry(
                latitude = fields.getDouble("lat"),
                longitude = fields.getDouble("lng"),
                accuracy = fields.optDouble("acc", 0.0).toFloat(),
                timestamp = fields.optLong("ts", System.currentTimeMillis()),
                expiresAt = if (fields.has("expires")) fields.getLong("expires") else null,
                isCeaseMessage = fields.optBoolean("cease", false),
                altitude = if (fields.has("altitude")) fields.getDouble("altitude") else null,
                speed = if (fields.has("speed")) fields.getDouble("speed").toFloat() else null,
                bearing = if (fields.has("bearing")) fields.getDouble("bearing").toFloat() else null,
            )
        }.getOrNull()

    /** Reloads the interfaces so a config change takes effect, then logs the action. */
    suspend fun applyAndLog(
        action: String,
        detail: String,
    ) {
        // Reloads with the first list the enabled-interfaces flow emits, suspending until there is
        // one. A null field hit by !! is also caught and logged as <action>_err. On success, trim
        // drops the trailing space when detail is empty.
        runCatching { rnsTransportAdmin!!.reloadInterfaces(interfaceRepo!!.enabledInterfaces.first()) }
            .onFailure { Log.i(TAG, "${action}_err reason=${escape(it.message ?: "unknown")}") }
            .onSuccess { Log.i(TAG, "$action $detail".trim()) }
    }

    private suspend fun collectLocationTelemetry() {
        // collect suspends for as long as the flow keeps emitting. The keys match what
        // parseTestLocationJson reads, so a logged fix can be fed back to it. That parser ignores
        // source_hash and appearance.
        rnsTelemetry!!.locationTelemetryFlow.collect { update ->
            val json = org.json.JSONObject()
            json.put("lat", update.latitude)
            json.put("lng", update.longitude)
            json.put("acc", update.accuracy)
            json.put("ts", update.timestamp)
            // A zero altitude, speed or bearing is left out. An update at altitude 0.0 therefore
            // parses back as altitude null.
            if (update.altitude != 0.0) json.put("altitude", update.altitude)
            if (update.speed != 0f) json.put("speed", update.speed)
            if (update.bearing != 0f) json.put("bearing", update.bearing)
            if (update.expiresAt != null) json.put("expires", update.expiresAt)
            if (update.isCeaseMessage) json.put("cease", true)
            if (update.sourceHash != null) json.put("source_hash", update.sourceHash)

            update.appearance?.let { 

                val appJson = org.json.JSONObject()
                appJson
                    .put("icon_name", it.iconName)
                    .put("foreground_color", it.foregroundColor)
                    .put("background_color", it.backgroundColor)
                json.put("appearance", appJson)
            }

            // The JSON is escaped so it stays one quoted value on one log line.
            Log.i(TAG, "rx_location source=stream json=${escape(json.toString())}")
        }
    }

    suspend fun addTcpClient(
        name: String,
        host: String,
        port: Int,
    ) {
        // Any existing interface with the same name is deleted first, so a repeated add replaces
        // the interface instead of duplicating it.
        interfaceRepo!!.findInterfaceByName(name)?.let { interfaceRepo!!.deleteInterface(it.id) }
        val config =
            InterfaceConfig.TCPClient(
                name = name,
                enabled = true,
                targetHost = host,
                targetPort = port,
                kissFraming = false,
                mode = "full",
                networkRestriction = NetworkRestriction.ANY,
            )
        // The new row id is logged so the harness can refer to this interface.
        val id = interfaceRepo!!.insertInterface(config)
        applyAndLog("interface_added", "name=${escape(name)} id=$id type=TCPClient host=${escape(host)} port=$port")
    }

    suspend fun announce() {
        // A failed lookup becomes null and is reported as no active destination, and no announce
        // is sent.
        val dest = rnsLxmf!!.getLxmfDestination().getOrNull()
        if (dest == null) {
            Log.i(TAG, "announce_err reason=no_active_destination")
            return
        }
        // The announce carries this fixed display name. A failed Result is logged with its
        // exception message, or "unknown".
        val result = rnsCore!!.triggerAutoAnnounce("Пульс Android BLE Physical Test")
        if (result.isSuccess) {
            Log.i(TAG, "announced dest=${dest.hexHash}")
        } else {
            Log.i(
                TAG,
                "announce_err dest=${dest.hexHash} reason=${escape(result.exceptionOrNull()?.message ?: "unknown")}",
            )
        }
    }

}

/** Quotes a value for the key=value log lines, escaping backslashes, quotes and line breaks. */
internal fun escape(value: String): String =
    "\"" + value.replace("\\", "\\\\").replace("\"", "\\\"").replace("\n", "\\n").replace("\r", "\\r") + "\""

/**
 * Without a distinct JVM name, this extension and escape(String) would compile to clashing static
 * methods with the same signature.
 */
@JvmName("escapeReceiver")
internal fun String.escape(): String = escape(this)

/**
 * Each byte becomes two lowercase digits, with negative bytes taken as unsigned. For example,
 * [0x0A, -1] gives "0aff".
 */
internal fun toHex(bytes: ByteArray): String = bytes.joinToString("") { "%02x".format(it) }

@JvmName("toHexReceiver")
internal fun ByteArray.toHex(): String = toHex(this)

/** Bytes of a hex string, or null when it is not hex. */
internal fun fromHex(hex: String): ByteArray? = runCatching { hex.hexToBytes() }.getOrNull()

@JvmName("fromHexReceiver")
internal fun String.fromHex(): ByteArray? = fromHex(this)
