/*
 * Implements RnsCore on top of an embedded Python Reticulum runtime, mostly by running a block
 * through withPython and returning its Result, or by handing this core to separate body and action
 * classes that call back into the helpers at the bottom. Three hex-hash sets hold block and
 * blackhole state, and the filter passed to PythonRnsEvents reads them, so the packet, link and
 * announce flows exposed here drop events from listed peers. Python objects are reused across
 * calls through runtime.identities, runtime.links and the router's direct_links map. The link
 * helpers poll a Python link's status every 50 ms until it is ACTIVE or the caller's timeout ends.
 */
package network.columba.app.rns.backend.py

import com.chaquo.python.PyObject
import java.io.File
import java.util.concurrent.atomic.AtomicLong
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.withContext
import kotlinx.coroutines.withTimeoutOrNull
import network.columba.app.rns.api.RnsCore
import network.columba.app.rns.api.RnsError
import network.columba.app.rns.api.RnsException
import network.columba.app.rns.api.model.AnnounceEvent
import network.columba.app.rns.api.model.ConversationLinkResult
import network.columba.app.rns.api.model.Destination
import network.columba.app.rns.api.model.DestinationType
import network.columba.app.rns.api.model.Direction
import network.columba.app.rns.api.model.Identity
import network.columba.app.rns.api.model.Link
import network.columba.app.rns.api.model.LinkEvent
import network.columba.app.rns.api.model.LinkSpeedProbeResult
import network.columba.app.rns.api.model.NetworkStatus
import network.columba.app.rns.api.model.PacketReceipt
import network.columba.app.rns.api.model.PacketType
import network.columba.app.rns.api.model.ReceivedPacket
import network.columba.app.rns.api.model.ReticulumConfig
import network.columba.app.rns.api.util.toHex
import network.columba.app.rns.backend.py.getFullIdentityKey as getFullIdentityKeyBody
import network.columba.app.rns.backend.py.getHopCount as getHopCountBody
import network.columba.app.rns.backend.py.getNextHopInterfaceName as getNextHopInterfaceNameBody
import network.columba.app.rns.backend.py.getPathTableHashes as getPathTableHashesBody
import network.columba.app.rns.backend.py.restoreAnnounceIdentities as restoreAnnounceIdentitiesBody
import network.columba.app.rns.backend.py.saveIdentity as saveIdentityBody

/**
 * Reticulum core operations backed by the embedded Python runtime.
 */
class PythonRnsCore(
    val runtime: PythonRuntime,
) : RnsCore {
    /**
     * Hex identity hashes, read by the event filter together with blockedIdentities, so traffic
     * from a blackholed identity is dropped in the same way; they are kept in a separate set
     * because blackhole and block are undone by separate methods.
     */
    internal val blackholedIdentities = mutableSetOf<String>()
    /**
     * Hex destination hashes, matched against every event's destination hex, including events that
     * carry no identity.
     */
    internal val blockedDestinations = mutableSetOf<String>()
    /**
     * Matches use exact string equality, so a hash must be stored in the same hex form the event
     * filter receives.
     */
    internal val blockedIdentities = mutableSetOf<String>()

    /**
     * Starts at SHUTDOWN; it is internal so other code in the module can update it, while callers
     * only get the read-only view below.
     */
    internal val _networkStatus = MutableStateFlow<NetworkStatus>(NetworkStatus.SHUTDOWN)
    override val networkStatus: StateFlow<NetworkStatus> = _networkStatus.asStateFlow()

    /** Announces, packets and messages from a blocked destination or identity are dropped. */
    val events =
        PythonRnsEvents(runtime) { destinationHex, identityHex ->
            destinationHex in blockedDestinations ||
                identityHex != null && (identityHex in blockedIdentities || identityHex in blackholedIdentities)
        }

    /** Handles of the links handed out, the keys of [PythonRuntime.links]. */
    internal val linkHandleSeq = AtomicLong(1)

    override suspend fun announceDestination(destination: Destination, appData: ByteArray?): Result<Unit> =
        withPython {
            // The destination must already be registered with the Python side.
            val pyDest = runtime.cachedDestination(destination.hexHash)
                ?: throw RnsException(RnsError.IdentityNotFound(destination.hexHash))
            // App data is converted to Python bytes only when it is given; otherwise announce is
            // called with no argument.
            if (appData != null) {
                pyDest.callAttr("announce", appData.toPyBytes())
            } else {
                // Whatever announce returns is discarded, so success only means no exception was
                // raised.
                pyDest.callAttr("announce")
            }
        }

    override suspend fun blackholeIdentity(identityHashHex: String): Result<Unit> =
        withPython {
            // Takes effect for events filtered after this point; adding the same hash again leaves
            // the set unchanged.
            blackholedIdentities += identityHashHex
        }

    override suspend fun blockDestination(destinationHashHex: String): Result<Unit> =
        withPython {
            blockedDestinations += destinationHashHex
        }

    override suspend fun blockIdentity(identityHashHex: String): Result<Unit> =
        withPython {
            blockedIdentities += identityHashHex
        }

    /**
     * The config may be null; the handling of both cases lives in initializeBlock.
     */
    override suspend fun initialize(config: ReticulumConfig?): Result<Unit> = withPython { initializeBlock(config) }

    override suspend fun shutdown(): Result<Unit> = withPython(PythonRnsCoreShutdown2(this))

    override suspend fun createIdentity(): Result<Identity> = withPython { createIdentityBlock() }

    override suspend fun loadIdentity(path: String): Result<Identity> = withPython { LoadIdentityAction(this, path)() }

    override suspend fun saveIdentity(identity: Identity, path: String): Result<Unit> =
        withContext(Dispatchers.IO) { saveIdentityBody(this@PythonRnsCore, identity, path) }

    /**
     * Any failure, including an identity that cannot be recalled, comes back as null rather than
     * an error.
     */
    override suspend fun recallIdentity(hash: ByteArray): Identity? =
        withPython { RecallIdentityAction(this, hash)() }.getOrNull()

    /**
     * getOrThrow rethrows the block's failure to the caller, unlike the methods that return a
     * Result.
     */
    override suspend fun createIdentityWithName(displayName: String): Map<String, Any> =
        withPython { createIdentityWithNameBlock(displayName) }.getOrThrow()

    /**
     * Entries with null values are dropped so the map fits the non-null Map<String, Any> return
     * type; the unchecked cast only relabels the filtered map.
     */
    @Suppress("UNCHECKED_CAST")
    override suspend fun importIdentityFile(fileData: ByteArray, displayName: String?): Map<String, Any> =
        withPython { importIdentityFileBlock(fileData, displayName) }.getOrThrow().filterValues { it != null } as Map<String, Any>

    /**
     * Failures are rethrown through getOrThrow, so callers get an exception rather than a failed
     * Result.
     */
    override suspend fun exportIdentityFile(identityPrivateKey: ByteArray, destinationPath: String): ByteArray =
        withPython(ExportIdentityFileBlock(this, identityPrivateKey, destinationPath)).getOrThrow()

    override suspend fun getFullIdentityKey(): ByteArray? = withPython { getFullIdentityKeyBody() }.getOrNull()

    override suspend fun createDestination(
        identity: Identity,
        direction: Direction,
        type: DestinationType,
        appName: String,
        aspects: List<String>,
    ): Result<Destination> = withPython { createDestinationBlock(identity, direction, type, appName, aspects) }

    override suspend fun triggerAutoAnnounce(displayName: String?): Result<Unit> =
        withPython(PythonRnsCoreTriggerAutoAnnounce2(this, displayName))

    override suspend fun sendPacket(destination: Destination, data: ByteArray, packetType: PacketType): Result<PacketReceipt> =
        withPython(PythonRnsCoreSendPacket2(this, destination, data, packetType))

    override fun observePackets(): Flow<ReceivedPacket> = events.packets

    override suspend fun establishLink(destination: Destination): Result<Link> =
        withPython {
            // After the link is built, its Python object is looked up by the link's id in
            // runtime.links and passed to the event bridge's watch_link, so its events reach
            // observeLinks; if no entry is found, the link is returned without being watched.
            EstablishLinkBlock(this, destination)().also { link ->
                runtime.links[link.id.toLong()]?.let { runtime.eventBridge.callAttr("watch_link", it) }
            }
        }

    override suspend fun closeLink(link: Link): Result<Unit> = withPython { closeLinkBody(link) }

    override suspend fun sendOverLink(link: Link, data: ByteArray): Result<Unit> = withPython(PythonRnsCoreSendOverLink2(link, this, data))

    override fun observeLinks(): Flow<LinkEvent> = events.links

    /**
     * Any failure in the Python lookup counts as no path, so false does not distinguish an error
     * from a missing route.
     */
    override suspend fun hasPath(destinationHash: ByteArray): Boolean = withPython { hasPathBlock(destinationHash) }.getOrDefault(false)

    override suspend fun requestPath(destinationHash: ByteArray): Result<Unit> = withPython { RequestPathAction(this, destinationHash)() }

    /** Writes the identities heard so far to storage, for the next start. */
    override suspend fun persistTransportData() {
        // The Result of withPython is discarded, so a failure while persisting is not reported to
        // the caller.
        withPython { transport().callAttr("persist_data") }
    }

    /**
     * Errors become null here, the same value used when no hop count is known.
     */
    override suspend fun getHopCount(destinationHash: ByteArray): Int? = withPython { getHopCountBody(destinationHash) }.getOrNull()

    override suspend fun getNextHopInterfaceName(destinationHash: ByteArray): String? =
        withPython { getNextHopInterfaceNameBody(destinationHash) }.getOrNull()

    /**
     * A failed lookup yields an empty list, which looks the same as an empty path table.
     */
    override suspend fun getPathTableHashes(): List<String> = withPython { getPathTableHashesBody() }.getOrDefault(emptyList())

    /**
     * A null delivery method defaults to "direct"; any error becomes a result whose status is
     * "error: " followed by the message, carrying the caller's original deliveryMethod, which may
     * be null.
     */
    override suspend fun probeLinkSpeed(destinationHash: ByteArray, timeoutSeconds: Float, deliveryMethod: String?): LinkSpeedProbeResult =
        withPython { ProbeLinkSpeedAction(destinationHash, deliveryMethod ?: "direct", this, timeoutSeconds)() }
            .getOrElse { LinkSpeedProbeResult(status = "error: ${it.message}", deliveryMethod = deliveryMethod) }

    /**
     * Any failure reports transport as disabled.
     */
    override suspend fun isTransportEnabled(): Boolean = withPython { isTransportEnabledBlock() }.getOrDefault(false)

    /** Opens (or reuses) the LXMF link to a peer and waits up to [timeoutSeconds] for it to come up. */
    override suspend fun establishConversationLink(destinationHash: ByteArray, timeoutSeconds: Float): Result<ConversationLinkResult> =
        withPython {
            // The LXMF router must exist; before it does, the call fails with BackendNotReady.
            val router = runtime.lxmRouter ?: throw RnsException(RnsError.BackendNotReady)
            val hashPy = destinationHash.toPyBytes()
            // An existing direct link is reused only if it is already ACTIVE; a link that is
            // pending or closed is replaced by a new one.
            val link =
                findExistingLink(router, hashPy, destinationHash.toHex())?.takeIf { linkIsActive(it) }
                    ?: run {
                        val identityClass = runtime.rnsModule["Identity"] ?: error("RNS.Identity missing")
                        // Tries the hash as a destination hash first, then as an identity hash; if
                        // both fail, the call fails with IdentityNotFound.
                        val identity = recallIdentity(identityClass, hashPy, destinationHash.toHex())
                            ?: throw RnsException(RnsError.IdentityNotFound(destinationHash.toHex()))
                        val dest = resolveConversationDestination(identity, runtime.rnsModule["Destination"]!!)
                        // The new link is stored in the router's direct_links under the
                        // destination hash, replacing any inactive entry, so the next call can
                        // find and reuse it.
                        runtime.rnsModule.callAttr("Link", dest).also { router["direct_links"]!!.callAttr("__setitem__", dest["hash"], it) }
                    }
            // Polls every LINK_POLL_MS; for example, timeoutSeconds 2.5 gives 2500 ms, or about 50
            // checks. A timeout just ends the wait, and the status is read again below, so a link
            // that never came up is reported with isActive false instead of an error.
            withTimeoutOrNull((timeoutSeconds * 1000).toLong()) { while (!linkIsActive(link)) delay(LINK_POLL_MS) }
            buildLinkStats(link, linkIsActive(link), hashPy)
        }

    override suspend fun closeConversationLink(destinationHash: ByteArray): Result<Boolean> =
        withPython { closeConversationLinkBody(destinationHash) }

    /**
     * Any failure is turned into an inactive result carrying the error message.
     */
    override suspend fun getConversationLinkStatus(destinationHash: ByteArray): ConversationLinkResult =
        withPython(ConversationLinkStatusBlock(this, destinationHash)).getOrElse { ConversationLinkResult(false, error = it.message) }

    override fun observeAnnounces(): Flow<AnnounceEvent> = events.announces

    override suspend fun restorePeerIdentities(peers: List<Pair<String, ByteArray>>): Result<Int> =
        withContext(Dispatchers.IO) { restorePeerIdentities(this@PythonRnsCore, peers) }

    /**
     * Uses runCatching rather than withPython, so this path does not go through the wrapper the
     * other Python calls use.
     */
    override suspend fun restoreAnnounceIdentities(announces: List<Pair<String, ByteArray>>): Result<Int> =
        runCatching { restoreAnnounceIdentitiesBody(announces) }

    override suspend fun unblockDestination(destinationHashHex: String): Result<Unit> =
        withPython { PythonRnsCoreUnblockDestinationAction(this, destinationHashHex)() }

    override suspend fun unblockIdentity(identityHashHex: String): Result<Unit> = withPython(unblockIdentity(blockedIdentities, identityHashHex))

    override suspend fun unblackholeIdentity(identityHashHex: String): Result<Unit> =
        withPython { PythonRnsCoreUnblackholeIdentityAction(this, identityHashHex)() }

    // ---- helpers the body files call ----------------------------------------------------------

    fun transport(): PyObject = runtime.rnsModule["Transport"] ?: error("RNS.Transport missing")

    fun toModelIdentity(py: PyObject): Identity = py.toModelIdentity()

    /** The Python identity behind a model identity: cached, from its private key, or recalled. */
    fun resolveIdentity(identity: Identity): PyObject {
        // Cached Python identities are keyed by the hex identity hash.
        runtime.identities[identity.hash.toHex()]?.let { return it }
        val identityClass = runtime.rnsModule["Identity"] ?: error("RNS.Identity missing")
        // A private key rebuilds the full identity with from_bytes; without one, the identity is
        // recalled by its identity hash, and if that also yields nothing the call fails with
        // IdentityNotFound.
        val py =
            identity.privateKey?.let { identityClass.callAttr("from_bytes", it.toPyBytes()) }
                ?: identityClass.callAttr("recall", identity.hash.toPyBytes(), true)
                ?: throw RnsException(RnsError.IdentityNotFound(identity.hash.toHex()))
        // Caching the result lets later calls for the same hash skip the rebuild or recall.
        runtime.identities[identity.hash.toHex()] = py
        return py
    }

    /** Key data and hashes of a new or imported identity, which is also written to storage. */
    fun buildIdentityResult(pyId: PyObject, model: Identity, displayName: String?): Map<String, Any> {
        // Needs a storage path, so it fails with "not started" before one is set; the file is
        // named after the identity's hex hash inside identities/.
        val file = File(runtime.storagePath ?: error("not started"), "identities/${model.hash.toHex()}")
        // Creates the identities directory on first use so to_file has somewhere to write.
        file.parentFile?.mkdirs()
        pyId.callAttr("to_file", file.path)
        // The LXMF delivery hash is computed by Destination.hash from the identity and the "lxmf"
        // and "delivery" names.
        val delivery = runtime.rnsModule["Destination"]!!.callAttr("hash", pyId, "lxmf", "delivery")
        return buildMap {
            put("success", true)
            // key_data is included only when the model carries a private key.
            model.privateKey?.let { put("key_data", it) }
            displayName?.let { put("display_name", it) }
            put("identity_hash", model.hash.toHex())
            put("destination_hash", delivery.toJava(ByteArray::class.java).toHex())
            put("file_path", file.path)
            put("public_key", model.publicKey)
        }
    }

    /**
     * The enum name is passed to Python as the constant's name, for example Direction.IN gives
     * "IN".
     */
    fun directionConst(direction: Direction): String = direction.name

    fun typeConst(type: DestinationType): String = type.name

    /** Creates the destination; an IN destination is watched so its packets and links reach Kotlin. */
    fun resolveCreatedDestination(
        direction: Direction,
        type: DestinationType,
        appName: String,
        aspects: List<String>,
        pyIdentity: PyObject,
        create: () -> PyObject,
    ): PyObject {
        val pyDest = create()
        // Only IN destinations are registered with the event bridge; OUT destinations are created
        // but not watched.
        if (direction == Direction.IN) runtime.eventBridge.callAttr("watch_destination", pyDest)
        return pyDest
    }

    fun toModelDestination(
        pyDest: PyObject,
        identity: Identity,
        direction: Direction,
        type: DestinationType,
        appName: String,
        aspects: List<String>,
    ): Destination {
        // The hash is read back from the Python destination rather than computed in Kotlin, and
        // its hex form is derived from those same bytes.
        val hash = pyDest["hash"]!!.toJava(ByteArray::class.java)
        return Destination(hash, hash.toHex(), identity, direction, type, appName, aspects)
    }

    /** The router's direct link to [hashPy], if it has one. */
    fun findExistingLink(router: PyObject, hashPy: PyObject, hashHex: String): PyObject? =
        router["direct_links"]?.callAttr("get", hashPy).takeIfNotNone()

    /** The identity for a destination hash, or for an identity hash when none matches. */
    fun recallIdentity(identityClass: PyObject, hashPy: PyObject, hashHex: String): PyObject? =
        identityClass.callAttr("recall", hashPy) ?: identityClass.callAttr("recall", hashPy, true)

    /**
     * The lambda builds an OUT, SINGLE destination with the "lxmf" and "delivery" names for
     * resolveDestination to use when it needs a new one.
     */
    fun resolveConversationDestination(identity: PyObject, destClass: PyObject): PyObject =
        runtime.resolveDestination("lxmf.delivery", identity) {
            runtime.rnsModule.callAttr("Destination", identity, destClass["OUT"], destClass["SINGLE"], "lxmf", "delivery")
        }

    /**
     * Compares the numeric link status with RNS Link.ACTIVE; a missing status gives null, which
     * never equals an Int, so the link counts as inactive.
     */
    fun linkIsActive(link: PyObject): Boolean = link["status"]?.toInt() == runtime.rnsModule["Link"]!!["ACTIVE"]!!.toInt()

    fun pruneLink(router: PyObject, keyBytes: PyObject, keyHex: String) {
        // Passing None as the default lets the pop succeed even when no link is stored under the
        // key.
        router["direct_links"]?.callAttr("pop", keyBytes, null)
    }

    fun buildLinkStats(link: PyObject, active: Boolean, hashPy: PyObject): ConversationLinkResult {
        // A missing attached interface becomes null, and then the bitrate below is null as well.
        val iface = link["attached_interface"].takeIfNotNone()
        return ConversationLinkResult(
            isActive = active,
            rttSeconds = link["rtt"]?.toJava(Double::class.java),
            hops = transport().callAttr("hops_to", hashPy).toInt(),
            nextHopBitrateBps = iface?.get("bitrate")?.toJava(Long::class.java),
        )
    }

    /**
     * A Python None becomes null; any other interface object is named by its string form.
     */
    fun pyInterfaceName(iface: PyObject): String? = iface.takeIfNotNone()?.toString()

    /** Opens a link to the peer's delivery destination and reports how it came up. */
    suspend fun probeLinkSpeedInternal(destinationHash: ByteArray, timeoutSeconds: Float, deliveryMethod: String): LinkSpeedProbeResult {
        val identityClass = runtime.rnsModule["Identity"] ?: error("RNS.Identity missing")
        val hashPy = destinationHash.toPyBytes()
        // With no recallable identity the probe stops with status "no_path" before any link is
        // opened.
        val identity = recallIdentity(identityClass, hashPy, destinationHash.toHex())
            ?: return LinkSpeedProbeResult(status = "no_path", deliveryMethod = deliveryMethod)
        // Each probe opens a fresh link and, unlike the conversation link, does not store it in
        // the router's direct_links.
        val link = runtime.rnsModule.callAttr("Link", resolveConversationDestination(identity, runtime.rnsModule["Destination"]!!))
        try {
            withTimeoutOrNull((timeoutSeconds * 1000).toLong()) { while (!linkIsActive(link)) delay(LINK_POLL_MS) }
            // The status is checked again after the wait, because the timeout block returns null
            // without saying whether the link came up.
            if (!linkIsActive(link)) return LinkSpeedProbeResult(status = "timeout", deliveryMethod = deliveryMethod)
            val stats = buildLinkStats(link, true, hashPy)
            return LinkSpeedProbeResult(
                status = "success",
                hops = stats.hops,
                nextHopBitrateBps = stats.nextHopBitrateBps,
                rttSeconds = stats.rttSeconds,
                deliveryMethod = deliveryMethod,
            )
        } finally {
            // Runs on every exit once the link exists, including success, timeout, exceptions and
            // coroutine cancellation, so no probe link is left open.
            link.callAttr("teardown")
        }
    }

    private companion object {
        /**
         * Poll interval, in milliseconds, for the link-status loops.
         */
        const val LINK_POLL_MS = 50L
    }
}
