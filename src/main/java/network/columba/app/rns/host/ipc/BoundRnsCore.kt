/*
 * Forwards every RnsCore call to the core of whichever backend BoundRnsBackend bound most
 * recently. Suspend calls go through core(), which waits in awaitBound with no timeout, so a call
 * made before any binding suspends until a backend arrives. Each observe method passes a body
 * object to latest, which casts it to the suspend lambda shape that transformLatest expects and
 * runs it over owner.backends. Each new binding therefore cancels collection from the previous
 * backend's flow and starts collecting from the new one. networkStatus is shared eagerly in the
 * owner's scope and lives until that scope is cancelled.
 */
package network.columba.app.rns.host.ipc

import kotlin.coroutines.Continuation
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.transformLatest
import network.columba.app.rns.api.RnsBackend
import network.columba.app.rns.api.RnsCore
import network.columba.app.rns.api.model.AnnounceEvent
import network.columba.app.rns.api.model.Destination
import network.columba.app.rns.api.model.DestinationType
import network.columba.app.rns.api.model.Direction
import network.columba.app.rns.api.model.Identity
import network.columba.app.rns.api.model.Link
import network.columba.app.rns.api.model.LinkEvent
import network.columba.app.rns.api.model.NetworkStatus
import network.columba.app.rns.api.model.PacketType
import network.columba.app.rns.api.model.ReceivedPacket
import network.columba.app.rns.api.model.ReticulumConfig

/** [RnsCore] of the bound service backend (see [BoundRnsBackend]). */
class BoundRnsCore internal constructor(
    private val owner: BoundRnsBackend,
) : RnsCore {
    /**
     * The backend is looked up again on every call, so the first call made after a rebind reaches
     * the new service.
     */
    private suspend fun core() = owner.awaitBound().core

    /** Re-emits, from the latest bound backend's core, the flow that [flatMapLatest] (one of the `BoundRnsCoreObserve*FlatMapLatest` bodies) takes. */
    @Suppress("UNCHECKED_CAST")
    private fun <T> latest(flatMapLatest: kotlin.jvm.functions.Function3<FlowCollector<Any?>, Any?, Continuation<Any?>?, Any?>): Flow<T> =
        owner.backends.transformLatest(flatMapLatest as suspend FlowCollector<T>.(RnsBackend) -> Unit)

    /**
     * Reads INITIALIZING until the first bound backend emits; between bindings, stateIn keeps the
     * last value it saw.
     */
    override val networkStatus: StateFlow<NetworkStatus> =
        owner.backends.transformLatest { emitNetworkStatusOf(it) }.stateIn(owner.scope, SharingStarted.Eagerly, NetworkStatus.INITIALIZING)

    /**
     * Like every suspend method below, this waits for a binding and then delegates to that
     * backend's core unchanged.
     */
    override suspend fun initialize(config: ReticulumConfig?) = core().initialize(config)

    override suspend fun shutdown() = core().shutdown()

    override suspend fun createIdentity() = core().createIdentity()

    override suspend fun loadIdentity(path: String) = core().loadIdentity(path)

    override suspend fun saveIdentity(identity: Identity, path: String) = core().saveIdentity(identity, path)

    override suspend fun recallIdentity(hash: ByteArray) = core().recallIdentity(hash)

    override suspend fun createIdentityWithName(displayName: String) = core().createIdentityWithName(displayName)

    override suspend fun importIdentityFile(fileData: ByteArray, displayName: String?) = core().importIdentityFile(fileData, displayName)

    override suspend fun exportIdentityFile(identityPrivateKey: ByteArray, destinationPath: String) = core().exportIdentityFile(identityPrivateKey, destinationPath)

    override suspend fun getFullIdentityKey() = core().getFullIdentityKey()

    override suspend fun createDestination(identity: Identity, direction: Direction, type: DestinationType, appName: String, aspects: List<String>) =
        core().createDestination(identity, direction, type, appName, aspects)

    override suspend fun announceDestination(destination: Destination, appData: ByteArray?) = core().announceDestination(destination, appData)

    override suspend fun triggerAutoAnnounce(displayName: String?) = core().triggerAutoAnnounce(displayName)

    override suspend fun sendPacket(destination: Destination, data: ByteArray, packetType: PacketType) = core().sendPacket(destination, data, packetType)

    /**
     * Each call builds a new flow, and each collector switches to the new backend's packets after
     * a rebind; the body object gets null as its constructor argument.
     */
    override fun observePackets(): Flow<ReceivedPacket> = latest(BoundRnsCoreObservePacketsFlatMapLatest(null))

    override suspend fun establishLink(destination: Destination) = core().establishLink(destination)

    override suspend fun closeLink(link: Link) = core().closeLink(link)

    override suspend fun sendOverLink(link: Link, data: ByteArray) = core().sendOverLink(link, data)

    /**
     * Link events are re-emitted from the latest backend in the same way as packets.
     */
    override fun observeLinks(): Flow<LinkEvent> = latest(BoundRnsCoreObserveLinksFlatMapLatest(null))

    override suspend fun hasPath(destinationHash: ByteArray) = core().hasPath(destinationHash)

    override suspend fun requestPath(destinationHash: ByteArray) = core().requestPath(destinationHash)

    override suspend fun persistTransportData() = core().persistTransportData()

    override suspend fun getHopCount(destinationHash: ByteArray) = core().getHopCount(destinationHash)

    override suspend fun getNextHopInterfaceName(destinationHash: ByteArray) = core().getNextHopInterfaceName(destinationHash)

    override suspend fun getPathTableHashes() = core().getPathTableHashes()

    override suspend fun probeLinkSpeed(destinationHash: ByteArray, timeoutSeconds: Float, deliveryMethod: String?) =
        core().probeLinkSpeed(destinationHash, timeoutSeconds, deliveryMethod)

    override suspend fun isTransportEnabled() = core().isTransportEnabled()

    /**
     * timeoutSeconds is passed to the bound core; the wait for a binding before the call has no
     * limit of its own.
     */
    override suspend fun establishConversationLink(destinationHash: ByteArray, timeoutSeconds: Float) = core().establishConversationLink(destinationHash, timeoutSeconds)

    override suspend fun closeConversationLink(destinationHash: ByteArray) = core().closeConversationLink(destinationHash)

    override suspend fun getConversationLinkStatus(destinationHash: ByteArray) = core().getConversationLinkStatus(destinationHash)

    /**
     * Announces are re-emitted from the latest backend in the same way as packets.
     */
    override fun observeAnnounces(): Flow<AnnounceEvent> = latest(BoundRnsCoreObserveAnnouncesFlatMapLatest(null))

    override suspend fun restorePeerIdentities(peers: List<Pair<String, ByteArray>>) = core().restorePeerIdentities(peers)

    override suspend fun restoreAnnounceIdentities(announces: List<Pair<String, ByteArray>>) = core().restoreAnnounceIdentities(announces)

    /**
     * The hex strings in the block and blackhole calls reach the bound core without any parsing or
     * validation here.
     */
    override suspend fun blockDestination(destinationHashHex: String) = core().blockDestination(destinationHashHex)

    override suspend fun unblockDestination(destinationHashHex: String) = core().unblockDestination(destinationHashHex)

    override suspend fun blockIdentity(identityHashHex: String) = core().blockIdentity(identityHashHex)

    override suspend fun unblockIdentity(identityHashHex: String) = core().unblockIdentity(identityHashHex)

    override suspend fun blackholeIdentity(identityHashHex: String) = core().blackholeIdentity(identityHashHex)

    override suspend fun unblackholeIdentity(identityHashHex: String) = core().unblackholeIdentity(identityHashHex)
}
