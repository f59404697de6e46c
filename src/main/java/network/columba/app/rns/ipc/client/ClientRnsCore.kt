/*
 * Implements RnsCore by making one IRnsCore binder call per operation and suspending on the await
 * helpers until the service answers. Model results come back in a Bundle and are read by key:
 * "identity", "destination", "receipt", "link", "probe", "link_result" or "count". Methods that
 * return Result wrap this in resultOf; the others let RnsException or RemoteException reach the
 * caller. The init block loads the current network status once and then follows pushed updates for
 * as long as the scope lives.
 */
package network.columba.app.rns.ipc.client

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.launch
import network.columba.app.rns.api.RnsCore
import network.columba.app.rns.api.model.AnnounceEvent
import network.columba.app.rns.api.model.AnnounceRestoreEntry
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
import network.columba.app.rns.api.model.PeerIdentityEntry
import network.columba.app.rns.api.model.ReceivedPacket
import network.columba.app.rns.api.model.ReticulumConfig
import network.columba.app.rns.ipc.IRnsCore
import network.columba.app.rns.ipc.toMap

/**
 * UI-process [RnsCore] over the service's [IRnsCore] binder. [networkStatus] mirrors the service's
 * status for as long as [scope] lives.
 */
class ClientRnsCore(
    val remote: IRnsCore,
    scope: CoroutineScope,
) : RnsCore {
    /**
     * Starts as INITIALIZING until the first load or update arrives. Internal visibility lets
     * other code in the module write it.
     */
    internal val networkStatusState = MutableStateFlow<NetworkStatus>(NetworkStatus.INITIALIZING)
    override val networkStatus: StateFlow<NetworkStatus> = networkStatusState.asStateFlow()

    init {
        // Collection starts only after loadCurrentNetworkStatus returns, so the loaded value is
        // applied before any pushed update; an exception from the load ends this coroutine before
        // observing starts.
        scope.launch {
            loadCurrentNetworkStatus()
            // callbackFlow runs observeNetworkStatus in its producer scope, and collection
            // continues until the scope is cancelled.
            callbackFlow { observeNetworkStatus(this) }.collect { updateNetworkStatus(it) }
        }
    }

    /**
     * Awaits the Bundle and discards it, keeping only success or failure. RnsError and
     * RemoteException become Result.failure, while cancellation is still thrown.
     */
    private suspend fun unit(call: (network.columba.app.rns.ipc.callback.IRnsResultCallback) -> Unit): Result<Unit> = resultOf { awaitResult(call); Unit }

    /**
     * Entries with null values are dropped before the unchecked cast: {a=1, b=null} becomes {a=1}.
     */
    @Suppress("UNCHECKED_CAST")
    private fun keyMap(b: android.os.Bundle): Map<String, Any> = b.toMap().filterValues { it != null } as Map<String, Any>

    override suspend fun initialize(config: ReticulumConfig?) = unit { remote.initialize(config, it) }

    override suspend fun shutdown() = unit { remote.shutdown(it) }

    /**
     * If "identity" is missing, required throws, and resultOf turns that into Result.failure.
     */
    override suspend fun createIdentity(): Result<Identity> = resultOf { awaitResult { remote.createIdentity(it) }.required("identity") }

    override suspend fun loadIdentity(path: String): Result<Identity> = resultOf { awaitResult { remote.loadIdentity(path, it) }.required("identity") }

    override suspend fun saveIdentity(identity: Identity, path: String) = unit { remote.saveIdentity(identity, path, it) }

    /**
     * This call is not wrapped in resultOf, so errors throw. A missing "identity" gives null
     * rather than a failure.
     */
    override suspend fun recallIdentity(hash: ByteArray): Identity? = awaitResult { remote.recallIdentity(hash, it) }.parcel("identity")

    /**
     * Errors throw here instead of producing a Result. An empty Bundle gives an empty map.
     */
    override suspend fun createIdentityWithName(displayName: String) = keyMap(awaitResult { remote.createIdentityWithName(displayName, it) })

    override suspend fun importIdentityFile(fileData: ByteArray, displayName: String?) =
        keyMap(awaitResult { remote.importIdentityFile(fileData, displayName, it) })

    override suspend fun exportIdentityFile(identityPrivateKey: ByteArray, destinationPath: String): ByteArray =
        awaitByteArray { remote.exportIdentityFile(identityPrivateKey, destinationPath, it) } ?: ByteArray(0)

    override suspend fun getFullIdentityKey(): ByteArray? = awaitByteArray { remote.getFullIdentityKey(it) }

    override suspend fun createDestination(
        identity: Identity,
        direction: Direction,
        type: DestinationType,
        appName: String,
        aspects: List<String>,
    ): Result<Destination> = resultOf { awaitResult { remote.createDestination(identity, direction, type, appName, aspects, it) }.required("destination") }

    override suspend fun announceDestination(destination: Destination, appData: ByteArray?) = unit { remote.announceDestination(destination, appData, it) }

    override suspend fun triggerAutoAnnounce(displayName: String?) = unit { remote.triggerAutoAnnounce(displayName, it) }

    override suspend fun sendPacket(destination: Destination, data: ByteArray, packetType: PacketType): Result<PacketReceipt> =
        resultOf { awaitResult { remote.sendPacket(destination, data, packetType, it) }.required("receipt") }

    /**
     * callbackFlow is cold, so each collector of the returned flow registers its own observer with
     * the service.
     */
    override fun observePackets(): Flow<ReceivedPacket> = callbackFlow { observePackets(this@ClientRnsCore) }

    override suspend fun establishLink(destination: Destination): Result<Link> = resultOf { awaitResult { remote.establishLink(destination, it) }.required("link") }

    override suspend fun closeLink(link: Link) = unit { remote.closeLink(link, it) }

    override suspend fun sendOverLink(link: Link, data: ByteArray) = unit { remote.sendOverLink(link, data, it) }

    override fun observeLinks(): Flow<LinkEvent> = callbackFlow { observeLinks(this@ClientRnsCore) }

    /**
     * Unlike the unit-based methods, errors throw here as RnsException.
     */
    override suspend fun hasPath(destinationHash: ByteArray) = awaitBool { remote.hasPath(destinationHash, it) }

    override suspend fun requestPath(destinationHash: ByteArray) = unit { remote.requestPath(destinationHash, it) }

    override suspend fun persistTransportData() {
        // The answer is awaited only to surface errors: an error reply throws RnsException, and a
        // success Bundle is ignored.
        awaitResult { remote.persistTransportData(it) }
    }

    /**
     * Returns null when the service reports no value, for example when the hop count is unknown.
     */
    override suspend fun getHopCount(destinationHash: ByteArray) = awaitNullableInt { remote.getHopCount(destinationHash, it) }

    override suspend fun getNextHopInterfaceName(destinationHash: ByteArray) = awaitNullableString { remote.getNextHopInterfaceName(destinationHash, it) }

    override suspend fun getPathTableHashes() = awaitStringList { remote.getPathTableHashes(it) }

    override suspend fun probeLinkSpeed(destinationHash: ByteArray, timeoutSeconds: Float, deliveryMethod: String?): LinkSpeedProbeResult =
        awaitResult { remote.probeLinkSpeed(destinationHash, timeoutSeconds, deliveryMethod, it) }.required("probe")

    override suspend fun isTransportEnabled() = awaitBool { remote.isTransportEnabled(it) }

    override suspend fun establishConversationLink(destinationHash: ByteArray, timeoutSeconds: Float): Result<ConversationLinkResult> =
        resultOf { awaitResult { remote.establishConversationLink(destinationHash, timeoutSeconds, it) }.required("link_result") }

    /**
     * The service's boolean becomes the success value, and any error becomes Result.failure.
     */
    override suspend fun closeConversationLink(destinationHash: ByteArray) = resultOf { awaitBool { remote.closeConversationLink(destinationHash, it) } }

    override suspend fun getConversationLinkStatus(destinationHash: ByteArray): ConversationLinkResult =
        awaitResult { remote.getConversationLinkStatus(destinationHash, it) }.required("link_result")

    override fun observeAnnounces(): Flow<AnnounceEvent> = callbackFlow { observeAnnounces(this@ClientRnsCore) }

    override suspend fun restorePeerIdentities(peers: List<Pair<String, ByteArray>>) =
        resultOf { awaitResult { remote.restorePeerIdentities(peers.map { (h, k) -> PeerIdentityEntry(h, k) }, it) }.getInt("count") }

    override suspend fun restoreAnnounceIdentities(announces: List<Pair<String, ByteArray>>) =
        resultOf { awaitResult { remote.restoreAnnounceIdentities(announces.map { (h, b) -> AnnounceRestoreEntry(h, b) }, it) }.getInt("count") }

    /**
     * The block and unblock calls, including the blackhole pair, all go through unit and report
     * only success or failure.
     */
    override suspend fun blockDestination(destinationHashHex: String) = unit { remote.blockDestination(destinationHashHex, it) }

    override suspend fun unblockDestination(destinationHashHex: String) = unit { remote.unblockDestination(destinationHashHex, it) }

    override suspend fun blockIdentity(identityHashHex: String) = unit { remote.blockIdentity(identityHashHex, it) }

    override suspend fun unblockIdentity(identityHashHex: String) = unit { remote.unblockIdentity(identityHashHex, it) }

    override suspend fun blackholeIdentity(identityHashHex: String) = unit { remote.blackholeIdentity(identityHashHex, it) }

    override suspend fun unblackholeIdentity(identityHashHex: String) = unit { remote.unblackholeIdentity(identityHashHex, it) }
}
