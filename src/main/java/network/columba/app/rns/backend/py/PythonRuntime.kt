package network.columba.app.rns.backend.py

import android.content.Context
import com.chaquo.python.PyObject
import com.chaquo.python.Python
import com.chaquo.python.android.AndroidPlatform
import java.io.File
import java.util.concurrent.ConcurrentHashMap
import kotlinx.coroutines.runBlocking
import network.columba.app.rns.api.RnsError
import network.columba.app.rns.api.RnsException
import network.columba.app.rns.api.model.InterfaceConfig
import network.columba.app.rns.api.model.ReticulumConfig
import network.columba.app.rns.api.util.SharedInstanceProbe
import network.columba.app.rns.api.util.toHex

/** Name of the app's own Python module that bridges RNS/LXMF events to Kotlin. */
const val EVENT_BRIDGE_MODULE = "event_bridge"

/**
 * The embedded Python runtime behind the backend: starts Chaquopy, writes the Reticulum config,
 * starts `RNS.Reticulum` and the `LXMF.LXMRouter` with the local delivery identity, and keeps the
 * Python objects (identities, destinations, links) that the Kotlin side hands out by hash or id.
 */
class PythonRuntime(
    private val context: Context,
) {
    val python: Python get() = Python.getInstance()
    val rnsModule: PyObject get() = python.getModule("RNS")
    val lxmfModule: PyObject get() = python.getModule("LXMF")
    val eventBridge: PyObject get() = python.getModule(EVENT_BRIDGE_MODULE)

    @Volatile var reticulumInstance: PyObject? = null
    @Volatile var lxmRouter: PyObject? = null
    @Volatile var localIdentity: PyObject? = null

    /** The local `lxmf.delivery` destination. */
    @Volatile var localDestination: PyObject? = null
    @Volatile var storagePath: String? = null
    @Volatile var isRunning: Boolean = false

    /** Runs after every LXMF re-announce (auto-announce bookkeeping). */
    var onLxmfReannounce: (() -> Unit)? = null

    /** Python identities by hex hash, links by handle, destinations by hex hash. */
    val identities = ConcurrentHashMap<String, PyObject>()
    val links = ConcurrentHashMap<Long, PyObject>()
    private val destinations = ConcurrentHashMap<String, PyObject>()

    /** Outbound LXMF failures go here once the event bridge is wired. */
    @Volatile var onLxmfFailure: ((PyObject) -> Unit)? = null

    private var config: ReticulumConfig? = null
    private val appliedInterfaces = LinkedHashMap<String, InterfaceConfig>()

    /** The interface configs running now, by name, as last applied. */
    val lastAppliedInterfaces: Map<String, InterfaceConfig>
        get() = synchronized(appliedInterfaces) { appliedInterfaces.toMap() }

    @Synchronized
    fun start(config: ReticulumConfig?) {
        if (isRunning) return
        if (!Python.isStarted()) Python.start(AndroidPlatform(context))
        val cfg = config ?: this.config ?: ReticulumConfig(File(context.filesDir, "reticulum").path, emptyList())
        this.config = cfg
        val dir = File(cfg.storagePath).apply { mkdirs() }
        storagePath = dir.path
        writeConfig(cfg)
        val reticulum = rnsModule.callAttr("Reticulum", dir.path)
        val identity = loadLocalIdentity(cfg, dir)
        val router = lxmfModule.callAttr("LXMRouter", identity, File(dir, "lxmf").path)
        cfg.incomingMessageSizeLimitKb?.let { router.callAttr("__setattr__", "delivery_per_transfer_limit", it.toInt()) }
        val delivery = router.callAttr("register_delivery_identity", identity, cfg.displayName)
        reticulumInstance = reticulum
        lxmRouter = router
        localIdentity = identity
        localDestination = delivery
        identities[identity["hash"]!!.toJava(ByteArray::class.java).toHex()] = identity
        cacheDestination(delivery["hash"]!!.toJava(ByteArray::class.java).toHex(), delivery)
        synchronized(appliedInterfaces) {
            appliedInterfaces.clear()
            cfg.enabledInterfaces.filter { it.enabled }.forEach { appliedInterfaces[it.name] = it }
        }
        eventBridge.callAttr("set_destination_resolver", KotlinDestinationResolverBridge(this))
        isRunning = true
    }

    /** The delivery identity: the given key, the given file, else the one kept in storage. */
    private fun loadLocalIdentity(cfg: ReticulumConfig, dir: File): PyObject {
        val identityClass = rnsModule["Identity"] ?: error("RNS.Identity missing")
        cfg.deliveryIdentityKey?.let { key ->
            return identityClass.callAttr("from_bytes", key.toPyBytes()) ?: error("bad delivery identity key")
        }
        val path = cfg.identityFilePath ?: File(dir, "identity").path
        identityClass.callAttr("from_file", path)?.let { return it }
        return rnsModule.callAttr("Identity").also { it.callAttr("to_file", path) }
    }

    private fun writeConfig(cfg: ReticulumConfig) {
        val host = cfg.shareInstanceHosting
        // Another app's shared instance, when one listens on this device, is joined unless the user prefers its own.
        val join = !host && !cfg.preferOwnInstance && runBlocking { SharedInstanceProbe.isAvailable() }
        File(cfg.storagePath, "config").writeText(RnsConfigFile.build(cfg, joinShareInstance = join, hostShareInstance = host))
    }

    @Synchronized
    fun stop() {
        runCatching { reticulumInstance?.callAttr("exit_handler") }
        reticulumInstance = null
        lxmRouter = null
        localIdentity = null
        localDestination = null
        identities.clear()
        links.clear()
        destinations.clear()
        isRunning = false
    }

    fun requireRunning() {
        if (!isRunning) throw RnsException(RnsError.BackendNotReady)
    }

    /** Hands the Kotlin event callbacks to the event bridge; outbound failures stay on this side. */
    fun wireEventBridge(
        onAnnounce: (PyObject) -> Unit,
        onPacket: (PyObject, PyObject) -> Unit,
        onLinkEvent: (PyObject, PyObject) -> Unit,
        onLxmfDelivery: (PyObject) -> Unit,
        onLxmfFailure: (PyObject) -> Unit,
    ) {
        requireRunning()
        this.onLxmfFailure = onLxmfFailure
        eventBridge.callAttr("wire", lxmRouter, onAnnounce, onPacket, onLinkEvent, onLxmfDelivery)
    }

    fun cachedDestination(hexHash: String): PyObject? = destinations[hexHash]

    fun cacheDestination(hexHash: String, destination: PyObject) {
        destinations[hexHash] = destination
    }

    /** The destination for [aspect] of [identity], made by [create] once and cached after. */
    fun resolveDestination(aspect: String, identity: PyObject, create: () -> PyObject): PyObject {
        val key = "$aspect:" + identity["hash"]!!.toJava(ByteArray::class.java).toHex()
        return destinations.getOrPut(key, create)
    }

    /** Rewrites the config file with [configs] as the interfaces, for the next attach or start. */
    fun rewriteConfigForLiveReload(configs: List<InterfaceConfig>) {
        val cfg = (config ?: error("rewriteConfigForLiveReload: not started")).copy(enabledInterfaces = configs)
        config = cfg
        writeConfig(cfg)
    }

    fun upsertAppliedInterface(name: String, config: InterfaceConfig) {
        synchronized(appliedInterfaces) { appliedInterfaces[name] = config }
    }

    fun forgetAppliedInterface(name: String) {
        synchronized(appliedInterfaces) { appliedInterfaces.remove(name) }
    }
}
