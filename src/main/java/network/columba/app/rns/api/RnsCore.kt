/*
 * Declares the core network stack a backend exposes, from start and stop through identities,
 * destinations, packets, links and paths to block lists. Most commands return Result. Lookups such
 * as recallIdentity, hasPath, getHopCount and the path and link-status queries return plain or
 * nullable values instead. Incoming packets, link events and announces are streams returned by
 * non-suspending observe calls.
 */
package network.columba.app.rns.api

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.StateFlow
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

/** RNS interface for the core stack: lifecycle, identities, destinations, packets, links, paths. */
interface RnsCore {
    /**
     * As a StateFlow it always holds a value, so a new collector sees the latest status at once.
     */
    val networkStatus: StateFlow<NetworkStatus>

    suspend fun initialize(config: ReticulumConfig?): Result<Unit>

    suspend fun shutdown(): Result<Unit>

    suspend fun createIdentity(): Result<Identity>

    suspend fun loadIdentity(path: String): Result<Identity>

    suspend fun saveIdentity(identity: Identity, path: String): Result<Unit>

    /** The identity the stack has heard for [hash], or null when none is known. */
    suspend fun recallIdentity(hash: ByteArray): Identity?

    /** Creates a named identity; the map holds its key data and hashes (see ServerRnsCore). */
    suspend fun createIdentityWithName(displayName: String): Map<String, Any>

    /**
     * Unlike createIdentityWithName, the name is optional here; both return a loosely typed map
     * rather than an Identity.
     */
    suspend fun importIdentityFile(fileData: ByteArray, displayName: String?): Map<String, Any>

    /** Writes [identityPrivateKey] to [destinationPath] and returns the file's bytes. */
    suspend fun exportIdentityFile(identityPrivateKey: ByteArray, destinationPath: String): ByteArray

    suspend fun getFullIdentityKey(): ByteArray?

    suspend fun createDestination(
        identity: Identity,
        direction: Direction,
        type: DestinationType,
        appName: String,
        aspects: List<String>,
    ): Result<Destination>

    suspend fun announceDestination(destination: Destination, appData: ByteArray? = null): Result<Unit>

    suspend fun triggerAutoAnnounce(displayName: String?): Result<Unit>

    /**
     * packetType defaults to DATA; success yields a PacketReceipt.
     */
    suspend fun sendPacket(destination: Destination, data: ByteArray, packetType: PacketType = PacketType.DATA): Result<PacketReceipt>

    fun observePackets(): Flow<ReceivedPacket>

    /**
     * The Link returned here is the handle that closeLink and sendOverLink take.
     */
    suspend fun establishLink(destination: Destination): Result<Link>

    suspend fun closeLink(link: Link): Result<Unit>

    suspend fun sendOverLink(link: Link, data: ByteArray): Result<Unit>

    fun observeLinks(): Flow<LinkEvent>

    /**
     * hasPath returns a plain Boolean while requestPath returns Result, so knowing a path and
     * asking for one are separate calls.
     */
    suspend fun hasPath(destinationHash: ByteArray): Boolean

    suspend fun requestPath(destinationHash: ByteArray): Result<Unit>

    suspend fun persistTransportData()

    /**
     * A nullable Int rather than a Result, so a missing hop count comes back as null.
     */
    suspend fun getHopCount(destinationHash: ByteArray): Int?

    suspend fun getNextHopInterfaceName(destinationHash: ByteArray): String?

    suspend fun getPathTableHashes(): List<String>

    /**
     * timeoutSeconds is a Float, so fractional timeouts are allowed, and deliveryMethod may be
     * null.
     */
    suspend fun probeLinkSpeed(destinationHash: ByteArray, timeoutSeconds: Float, deliveryMethod: String?): LinkSpeedProbeResult

    suspend fun isTransportEnabled(): Boolean

    /**
     * Conversation links are keyed by destination hash, not by a Link, so closing one and querying
     * its status use the same hash.
     */
    suspend fun establishConversationLink(destinationHash: ByteArray, timeoutSeconds: Float): Result<ConversationLinkResult>

    suspend fun closeConversationLink(destinationHash: ByteArray): Result<Boolean>

    suspend fun getConversationLinkStatus(destinationHash: ByteArray): ConversationLinkResult

    fun observeAnnounces(): Flow<AnnounceEvent>

    /** Restores (destination hash hex, public key) pairs; returns how many were restored. */
    suspend fun restorePeerIdentities(peers: List<Pair<String, ByteArray>>): Result<Int>

    /** Restores (destination hash hex, announce bytes or public key) pairs; returns the count. */
    suspend fun restoreAnnounceIdentities(announces: List<Pair<String, ByteArray>>): Result<Int>

    /**
     * The block calls take hex strings, and each has an un- counterpart taking the same argument:
     * destinations by destination hash, identities by identity hash.
     */
    suspend fun blockDestination(destinationHashHex: String): Result<Unit>

    suspend fun unblockDestination(destinationHashHex: String): Result<Unit>

    suspend fun blockIdentity(identityHashHex: String): Result<Unit>

    suspend fun unblockIdentity(identityHashHex: String): Result<Unit>

    suspend fun blackholeIdentity(identityHashHex: String): Result<Unit>

    suspend fun unblackholeIdentity(identityHashHex: String): Result<Unit>
}
