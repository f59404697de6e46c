package network.columba.app.rns.backend.py

import android.util.Log
import com.chaquo.python.PyObject
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.mapNotNull
import kotlinx.coroutines.flow.onEach
import network.columba.app.rns.api.RnsTransportAdmin
import network.columba.app.rns.api.model.BatteryProfile
import network.columba.app.rns.api.model.DiscoveredInterface
import network.columba.app.rns.api.model.FailedInterface
import network.columba.app.rns.api.model.InterfaceConfig
import network.columba.app.rns.api.util.toHex
import org.json.JSONArray
import org.json.JSONObject
import network.columba.app.rns.backend.py.getFailedInterfaces as getFailedInterfacesBody
import network.columba.app.rns.backend.py.getInterfaceStats as getInterfaceStatsBody
import network.columba.app.rns.backend.py.getRNodeBattery as getRNodeBatteryBody
import network.columba.app.rns.backend.py.getSharedInstanceAccessConfig as getSharedInstanceAccessConfigBody
import network.columba.app.rns.backend.py.reconnectRNodeInterface as reconnectRNodeInterfaceBody
import network.columba.app.rns.backend.py.setAutoconnectLimit as setAutoconnectLimitBody
import network.columba.app.rns.backend.py.setDiscoveryEnabled as setDiscoveryEnabledBody

/**
 * Builds the shared-instance access snippet for the given Reticulum instance.
 * Returns null when the instance is not hosting a shared instance or has no rpc_key.
 */
internal fun sharedInstanceAccessConfig(instance: PyObject?): String? {
    // A null instance, a missing attribute or a null value all count as not hosting.
    val isHost = instance?.get("is_shared_instance")?.toJava(Boolean::class.java) ?: false
    // rpc_key is only read while hosting, so a non-host never gets a key snippet.
    val rpcKey = if (isHost) instance?.get("rpc_key")?.toJava(ByteArray::class.java) else null
    return formatSharedInstanceAccessConfig(isHost, rpcKey)
}

/**
 * Returns null when no row has that name; the first match wins. A missing or non-numeric counter
 * becomes 0, and a missing online flag becomes false.
 */
internal fun interfaceStatsFromSnapshot(
    interfaces: List<Map<String, Any?>>,
    interfaceName: String,
): Map<String, Any?>? =
    interfaces.firstOrNull { it["name"] == interfaceName }?.let { row ->
        mapOf<String, Any?>(
            "online" to (row["online"] as? Boolean ?: false),
            "rxb" to ((row["rx_bytes"] as? Number)?.toLong() ?: 0L),
            "txb" to ((row["tx_bytes"] as? Number)?.toLong() ?: 0L),
        )
    }

/**
 * Format the [reticulum] snippet that echoes our shared-instance listener.
 * Returns null when we are not currently hosting a shared instance or
 * the rpc_key isn't available.
 */
internal fun formatSharedInstanceAccessConfig(
    isHosting: Boolean,
    rpcKey: ByteArray?,
): String? {
    if (!isHosting) return null
    // An empty key is treated like a missing one, so the snippet never has a blank rpc_key.
    if (rpcKey == null || rpcKey.isEmpty()) return null
    // Masking with 0xff keeps signed bytes at two hex digits, so bytes 0x0A and -1 give "0aff"
    // rather than "0affffffff".
    val rpcHex = rpcKey.joinToString("") { "%02x".format(it.toInt() and 0xff) }
    // Fixed shared-instance and control ports.
    return buildString {
        appendLine("[reticulum]")
        appendLine("  share_instance = yes")
        appendLine("  shared_instance_type = tcp")
        appendLine("  shared_instance_port = 37428")
        appendLine("  instance_control_port = 37429")
        appendLine("  rpc_key = $rpcHex")
    }
}

/**
 * Extract a concise, user-readable label for a local IPC / loopback interface.
 *
 * Returns a pair: (name, type). Shared-instance server interfaces are shown by
 * their socket path ("unix:/path") when one is available, otherwise by their TCP
 * bind port (37428 when unset). Client interfaces are shown by their target
 * address or port; any other interface keeps its raw name, with the type taken
 * from the part before the first "[".
 */
internal fun formatLocalInterfaceLabel(
    pyClassName: String,
    bindPort: String?,
    socketPath: String?,
    targetIp: String?,
    targetPort: String?,
    rawName: String,
): Pair<String, String> =
    when (pyClassName) {
        "LocalServerInterface" -> {
            // NUL characters are removed and the literal "None" counts as no socket path.
            val socket =
                socketPath
                    ?.replace("\u0000", "")
                    ?.takeIf { it.isNotBlank() && it != "None" }
            // Prefer the socket path; fall back to the bind port, then to the default port.
            val bindLabel =
                when {
                    socket != null && socket.isNotBlank() -> "unix:$socket"
                    bindPort == null || bindPort.isBlank() -> "TCP 37428"
                    bindPort == "None" -> "TCP 37428"
                    else -> "TCP $bindPort"
                }
            val name = "Shared Instance @ $bindLabel"
            name to "Shared Instance (host)"
        }
        "LocalClientInterface" -> {
            val target =
                run {
                    val ipOk = targetIp?.takeIf { it.isNotBlank() && it != "None" }
                    val portOk = targetPort?.takeIf { it.isNotBlank() && it != "None" }
                    when {
                        // An address with no port falls back to rawName rather than showing the
                        // address alone.
                        ipOk != null && portOk != null -> "$ipOk:$portOk"
                        portOk != null -> "port $portOk"
                        else -> rawName
                    }
                }
            "Client @ $target" to "Shared Instance (client)"
        }
        else -> {
            // Keep the full name; the type is the name without its "[...]" suffix.
            rawName to rawName.substringBefore("[").trim()
        }
    }

/**
 * Transport administration on the Python runtime: interfaces (hot reload through the event
 * bridge), discovery, shared instance, RNode, and the status flows the UI polls.
 */
class PythonRnsTransportAdmin(
    val runtime: PythonRuntime,
    private val events: PythonRnsEvents,
) : RnsTransportAdmin {
    private val _interfaceStatusChanged = MutableSharedFlow<Unit>(extraBufferCapacity = 16)
    override val interfaceStatusChanged: SharedFlow<Unit> = _interfaceStatusChanged.asSharedFlow()

    override val bleConnectionsFlow: Flow<String> = poll(STATUS_POLL_MS) { getBleConnectionDetails() }

    override val debugInfoFlow: Flow<String> = poll(DEBUG_POLL_MS) { JSONObject(getDebugInfo()).toString() }

    /** Interface name to online state; a change also fires [interfaceStatusChanged]. */
    override val interfaceStatusFlow: Flow<String> =
        poll(STATUS_POLL_MS) {
            JSONObject().apply { collectInterfaces().forEach { put(it["name"].toString(), it["online"]) } }.toString()
        }.onEach { _interfaceStatusChanged.tryEmit(Unit) }

    /** Each inbound reaction (LXMF field 16) as JSON with its sender. */
    override val reactionReceivedFlow: Flow<String> =
        events.messages.mapNotNull { m ->
            val reaction = m.fieldsJson?.let { JSONObject(it).optJSONObject(FIELD_REACTION) } ?: return@mapNotNull null
            reaction.put("sender", m.sourceHash.toHex()).put("message_hash", m.messageHash).toString()
        }

    @Volatile private var batteryProfile = BatteryProfile.BALANCED

    private fun poll(periodMs: Long, read: suspend () -> String): Flow<String> =
        flow {
            while (true) {
                if (runtime.isRunning) runCatching { read() }.getOrNull()?.let { emit(it) }
                delay(periodMs)
            }
        }.distinctUntilChanged()

    /** `RNS.Transport`, the module-level routing state. */
    fun transport(): PyObject = runtime.rnsModule["Transport"] ?: error("RNS.Transport missing")

    val transport: PyObject get() = transport()

    fun pyLen(obj: PyObject?): Int = obj.takeIfNotNone()?.let { runtime.python.builtins.callAttr("len", it).toInt() } ?: 0

    /** One row per running interface: name, type, online, rx_bytes, tx_bytes. */
    fun collectInterfaces(): List<Map<String, Any?>> {
        val interfaces = transport()["interfaces"] ?: return emptyList()
        return runtime.python.builtins.callAttr("list", interfaces).asList().map { iface ->
            val className = runtime.python.builtins.callAttr("type", iface)["__name__"].toString()
            val raw = iface["name"]?.toString() ?: iface.toString()
            val (name, type) =
                if (className.startsWith("Local")) {
                    formatLocalInterfaceLabel(
                        className, iface["bind_port"]?.toString(), iface["socket_path"]?.toString(),
                        iface["target_ip"]?.toString(), iface["target_port"]?.toString(), raw,
                    )
                } else {
                    raw to iface.toString().substringBefore("[").trim()
                }
            mapOf(
                "name" to name,
                "type" to type,
                "online" to (iface["online"]?.toJava(Boolean::class.javaObjectType) ?: false),
                "rx_bytes" to (iface["rxb"]?.toJava(Long::class.javaObjectType) ?: 0L),
                "tx_bytes" to (iface["txb"]?.toJava(Long::class.javaObjectType) ?: 0L),
            )
        }
    }

    /** Names of the running interfaces the user configured (not the shared-instance plumbing). */
    fun liveUserInterfaceNames(): Set<String> =
        collectInterfaces().filterNot { (it["type"] as String).startsWith("Shared Instance") }.map { it["name"] as String }.toSet()

    /** One hot-reload step through the event bridge; true when it applied. */
    fun callInterfaceOp(reticulum: PyObject, op: String, name: String): Boolean =
        runCatching { runtime.eventBridge.callAttr(op, reticulum, name)?.toJava(Boolean::class.javaObjectType) == true }
            .onFailure { Log.w("PythonRnsTransportAdmin", "$op($name) failed", it) }
            .getOrDefault(false)

    /** The node has no job loop to retune, so the profile applies at the next start. */
    override suspend fun setBatteryProfile(profile: BatteryProfile) {
        batteryProfile = profile
        Log.i("PythonRnsTransportAdmin", "setBatteryProfile($profile): config-restart-gated on python backend")
    }

    override suspend fun reloadInterfaces(configs: List<InterfaceConfig>) {
        withPython { applyInterfaceReload(configs) }.getOrThrow()
        _interfaceStatusChanged.tryEmit(Unit)
    }

    override suspend fun setDiscoveryEnabled(enabled: Boolean) = setDiscoveryEnabledBody(enabled)

    override suspend fun setAutoconnectLimit(count: Int) = setAutoconnectLimitBody(count)

    override suspend fun setAutoconnectIfacOnly(enabled: Boolean) = logAutoconnectIfacOnly(enabled)

    override suspend fun getDiscoveredInterfaces(): List<DiscoveredInterface> = withPython { DiscoveredInterfacesLambda(this)() }.getOrThrow()

    override suspend fun isDiscoveryEnabled(): Boolean = withPython { PythonRnsTransportAdminIsDiscoveryEnabled(this)() }.getOrDefault(false)

    override suspend fun getAutoconnectedEndpoints(): Set<String> = withPython { AutoconnectedEndpointsLambda(this)() }.getOrDefault(emptySet())

    override suspend fun isSharedInstanceAvailable(): Boolean =
        withPython { PythonRnsTransportAdminIsSharedInstanceAvailable(this)() }.getOrDefault(false)

    override suspend fun isHostingSharedInstance(): Boolean =
        withPython { PythonRnsTransportAdminIsHostingSharedInstance(this)() }.getOrDefault(false)

    override suspend fun getSharedInstanceAccessConfig(): String? = withPython { getSharedInstanceAccessConfigBody() }.getOrNull()

    override suspend fun getDebugInfo(): Map<String, Any?> = withPython { DebugInfoLambda(this)() }.getOrThrow()

    override suspend fun getFailedInterfaces(): List<FailedInterface> = getFailedInterfacesBody()

    override suspend fun getInterfaceStats(interfaceName: String): Map<String, Any?>? =
        withPython { getInterfaceStatsBody(interfaceName) }.getOrNull()

    override suspend fun reconnectRNodeInterface() {
        withPython { reconnectRNodeInterfaceBody() }.getOrThrow()
        _interfaceStatusChanged.tryEmit(Unit)
    }

    /** RSSI of the last frame the RNode reported, -100 (no signal) when there is no RNode or no reading. */
    override fun getRNodeRssi(): Int =
        runCatching {
            transport()["interfaces"]!!.asList().firstNotNullOfOrNull { it["r_stat_rssi"].takeIfNotNone()?.toInt() }
        }.getOrNull() ?: -100

    /** Null when there is no RNode or no reading (the body's -1). */
    override suspend fun getRNodeBattery(): Int? = withPython { getRNodeBatteryBody() }.getOrNull()?.takeIf { it >= 0 }

    /** JSON array of the peers the BLE interfaces are linked to, one object each (currentMac, identityHash, connectedAt). */
    override suspend fun getBleConnectionDetails(): String =
        JSONArray().apply {
            bleInterfaces().flatMap { it["peers"]!!.callAttr("values").asList() }
                .forEach { peer -> put(JSONObject(peer.asMap().entries.associate { (k, v) -> k.toString() to v?.toJava(Any::class.java) })) }
        }.toString()

    override suspend fun disconnectBlePeer(address: String) {
        bleInterfaces().forEach { it.callAttr("disconnect_peer", address) }
    }

    private fun bleInterfaces() = transport()["interfaces"]?.asList().orEmpty().filter { it["peers"] != null }

    private companion object {
        const val STATUS_POLL_MS = 2_000L
        const val DEBUG_POLL_MS = 5_000L
        const val FIELD_REACTION = "16"
    }
}
