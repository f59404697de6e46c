// Stand-in for the Kotlin LXMF router of the Reticulum core (LXMRouter, LXMessage, LXStamper and their enums; not
// served): an in-memory outbound queue handed to a delivery callback, and a SHA-256 proof-of-work stamp.
package network.reticulum.lxmf

import kotlinx.coroutines.sync.Mutex
import network.reticulum.crypto.Hashes
import network.reticulum.link.Link
import network.reticulum.transport.Transport

const val MESSAGE_LIST_RETRY_DELAY_MS = 2_000L

enum class DeliveryMethod { OPPORTUNISTIC, DIRECT, PROPAGATED }
enum class MessageState { GENERATING, OUTBOUND, SENDING, SENT, DELIVERED, FAILED }

class LXMessage(val destinationHash: ByteArray, val content: ByteArray, var desiredMethod: DeliveryMethod = DeliveryMethod.DIRECT) {
    var method: DeliveryMethod = desiredMethod
    var state: MessageState = MessageState.OUTBOUND
    var nextDeliveryAttempt: Long = 0L
}

private fun probes(n: Int) = BooleanArray(n)

/** Probe holder of the router's link-closed handler. */
object HandleLinkClosed { @JvmStatic fun `$jacocoInit`(o: Any?, s: String, c: Class<*>): BooleanArray = probes(1) }

class LXMRouter(var deliver: (LXMessage) -> Boolean = { false }) {
    enum class PropagationTransferState { IDLE, PATH_REQUESTED, LINK_ESTABLISHING, REQUEST_SENT, RECEIVING, COMPLETE, NO_PATH, FAILED;
        companion object { @JvmStatic fun `$jacocoInit`(o: Any?, s: String, c: Class<*>): BooleanArray = probes(1) } }
    class PropagationNode(val destinationHash: ByteArray, val stampCost: Int? = null) {
        companion object { @JvmStatic fun `$jacocoInit`(o: Any?, s: String, c: Class<*>): BooleanArray = probes(1) } }
    class DeliveryDestination(val hash: ByteArray) {
        companion object { @JvmStatic fun `$jacocoInit`(o: Any?, s: String, c: Class<*>): BooleanArray = probes(1) } }
    object WhenMappings { @JvmStatic fun `$jacocoInit`(o: Any?, s: String, c: Class<*>): BooleanArray = probes(1) }

    val pendingOutbound: MutableList<LXMessage> = mutableListOf()
    val pendingOutboundMutex = Mutex()
    val transientIdFileMutex = Mutex()
    val ticketFileMutex = Mutex()
    val costFileMutex = Mutex()
    @Volatile var running = false
    var processingCount = 0L
    var messageListRetryCount = 0
    var wantsDownloadOnPathAvailableFrom: ByteArray? = null
    var wantsDownloadOnPathAvailableTimeoutMs = 0L
    var propagationTransferState = PropagationTransferState.IDLE
    var propagationNode: PropagationNode? = null
    val transientIds = mutableMapOf<String, Long>()
    var savedTransientIds: Map<String, Long> = emptyMap()
    val messageListRequests = mutableListOf<Link>()

    fun getActivePropagationNode(): PropagationNode? = propagationNode

    /** Hands each due OUTBOUND message to [deliver]; delivered ones leave the queue as SENT. */
    suspend fun processOutbound() {
        pendingOutboundMutex.lock()
        try {
            val now = System.currentTimeMillis()
            val it = pendingOutbound.iterator()
            while (it.hasNext()) {
                val m = it.next()
                if (m.state != MessageState.OUTBOUND || m.nextDeliveryAttempt > now) continue
                m.state = MessageState.SENDING
                // This stub has no attempt limit or backoff, so a refused message goes back to
                // OUTBOUND and is retried on the next pass. The LXMF router counts attempts and
                // finally marks the message FAILED.
                if (deliver(m)) { m.state = MessageState.SENT; it.remove() } else m.state = MessageState.OUTBOUND
            }
        } finally { pendingOutboundMutex.unlock() }
    }

    // Empty in this stub, unlike the LXMF router, which generates the stamps of messages whose
    // stamping was deferred.
    fun processDeferredStamps() {}
    fun cleanTransientIdCaches() { val cutoff = System.currentTimeMillis() - 30L * 86_400_000L; transientIds.values.removeIf { it < cutoff } }
    fun cleanOutboundStampCosts() {}
    fun cleanAvailableTickets() {}
    fun saveTransientIds() { savedTransientIds = transientIds.toMap() }
    fun saveAvailableTickets() {}
    fun saveOutboundStampCosts() {}
    fun requestMessageList(link: Link) { messageListRequests += link }

    fun requestMessagesFromPropagationNode() {
        val node = propagationNode ?: return
        // This stub only sets LINK_ESTABLISHING and opens no link, unlike the LXMF router, which
        // sets up a link to the node and requests its messages.
        if (Transport.hasPath(node.destinationHash)) propagationTransferState = PropagationTransferState.LINK_ESTABLISHING
        else { Transport.requestPath(node.destinationHash); wantsDownloadOnPathAvailableFrom = node.destinationHash
            propagationTransferState = PropagationTransferState.PATH_REQUESTED }
    }

    companion object { @JvmStatic fun `$jacocoInit`(o: Any?, s: String, c: Class<*>): BooleanArray = probes(1) }
}

object LXStamper {
    class StampResult(val stamp: ByteArray?, val value: Int, val rounds: Long)

    /** Searches a stamp whose SHA-256 over workblock + stamp has at least [cost] leading zero bits. */
    fun generateStampWithWorkblock(material: ByteArray, cost: Int, expandRounds: Int): StampResult {
        var workblock = material
        /**
         * This stub chains at most 16 SHA-256 hashes, unlike LXMF, which expands the material with
         * HKDF over every given round.
         */
        repeat(minOf(expandRounds, 16)) { workblock = Hashes.fullHash(workblock + material) }
        val random = java.security.SecureRandom()
        var rounds = 0L
        while (true) {
            val stamp = ByteArray(32).also(random::nextBytes)
            rounds++
            val value = leadingZeros(Hashes.fullHash(workblock + stamp))
            if (value >= cost) return StampResult(stamp, value, rounds)
        }
    }

    private fun leadingZeros(h: ByteArray): Int {
        var n = 0
        for (b in h) { val z = Integer.numberOfLeadingZeros(b.toInt() and 0xff) - 24; n += z; if (z < 8) break }
        return n
    }
}
