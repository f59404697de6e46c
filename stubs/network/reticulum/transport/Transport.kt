// Stand-in for the Kotlin Reticulum core's transport layer (Transport, InterfaceRef, ProofCallback; not served):
// an in-process interface registry, path table and coroutine job loop.
package network.reticulum.transport

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import network.reticulum.common.ByteArrayKey
import network.reticulum.common.toKey
import network.reticulum.packet.Packet
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.atomic.AtomicBoolean

/** Transport's handle on a registered interface. */
class InterfaceRef(val name: String, val hash: ByteArray, val bitrate: Int)

fun interface ProofCallback {
    fun onProofReceived(proofPacket: Packet): Boolean
}

object Transport {
    class InterfaceStats(@Volatile var txBytes: Long = 0L, @Volatile var rxBytes: Long = 0L)

    val interfaces: MutableList<InterfaceRef> = java.util.concurrent.CopyOnWriteArrayList()
    val interfaceStats: MutableMap<ByteArrayKey, InterfaceStats> = ConcurrentHashMap()
    /** Destination hash to path expiry time (ms since epoch). */
    private val paths = ConcurrentHashMap<ByteArrayKey, Long>()
    val pathRequests: MutableList<ByteArray> = java.util.concurrent.CopyOnWriteArrayList()

    val started = AtomicBoolean(false)
    val paused = AtomicBoolean(false)
    @Volatile var jobInterval: Long = 250L
    @Volatile var tablesCullInterval: Long = 5_000L
    @Volatile var announcesCheckInterval: Long = 1_000L
    private var scope: CoroutineScope? = null
    private var loop: Job? = null

    fun registerInterface(ref: InterfaceRef) {
        if (interfaces.none { it.hash.contentEquals(ref.hash) }) interfaces += ref
        interfaceStats.getOrPut(ref.hash.toKey()) { InterfaceStats() }
    }

    fun deregisterInterface(ref: InterfaceRef) {
        interfaces.removeAll { it.hash.contentEquals(ref.hash) }
        interfaceStats.remove(ref.hash.toKey())
    }

    fun addPath(destinationHash: ByteArray, expiresAt: Long) { paths[destinationHash.toKey()] = expiresAt }

    fun hasPath(destinationHash: ByteArray): Boolean =
        (paths[destinationHash.toKey()] ?: 0L) > System.currentTimeMillis()

    /**
     * This stub only records the hash, unlike Reticulum's Transport, which sends a path request
     * packet out on its interfaces.
     */
    fun requestPath(destinationHash: ByteArray) { pathRequests += destinationHash }

    fun setCustomJobIntervalMs(intervalMs: Long) { jobInterval = intervalMs }

    fun configureCoroutineJobLoop(scope: CoroutineScope, intervalMs: Long, tablesCullInterval: Long, announcesCheckInterval: Long) {
        this.scope = scope
        jobInterval = intervalMs
        this.tablesCullInterval = tablesCullInterval
        this.announcesCheckInterval = announcesCheckInterval
    }

    /** Starts the job loop on the configured scope. */
    fun start() {
        val s = scope ?: return
        if (!started.compareAndSet(false, true)) return
        loop = s.launch { with(JobLoop) { runJobLoop() } }
    }

    fun stop() {
        started.set(false)
        loop?.cancel()
    }

    /** Culls expired paths. */
    fun runJobs() {
        val now = System.currentTimeMillis()
        // Culling paths is the only job in this stub. Reticulum's Transport also retransmits
        // announces and culls its link and reverse tables in its job loop.
        paths.entries.removeIf { it.value <= now }
    }

    fun log(message: String) = println("[Transport] $message")
}
