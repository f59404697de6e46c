package network.columba.app.rns.host.ble.util

import java.util.concurrent.atomic.AtomicLong
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlin.coroutines.resume

/**
 * Runs BLE operations one at a time, as Android's GATT needs: each waits until the one before it
 * completed, whether at once or later through a GATT callback ([completeOperation],
 * [completeOperationByKey]), or timed out.
 */
class BleOperationQueue(
    internal val scope: CoroutineScope,
    private val executor: suspend (BleOperation) -> OperationResult,
) {
    /** An operation; [key] names what a later GATT callback completes (for example a characteristic). */
    open class BleOperation(
        val key: String,
        val timeoutMs: Long = DEFAULT_TIMEOUT_MS,
    ) {
        override fun toString(): String = "BleOperation($key)"
    }

    sealed class OperationResult {
        data class Success(
            val value: Any? = null,
        ) : OperationResult()

        data class Failure(
            val error: Throwable,
        ) : OperationResult()

        /** Started; a GATT callback completes it. */
        data object Pending : OperationResult()
    }

    class ContinuationHolder(
        val continuation: CancellableContinuation<OperationResult>,
        val timeoutJob: Job?,
    )

    internal val mutex = Mutex()
    internal val pendingOperations = LinkedHashMap<String, ContinuationHolder>()
    internal val operationQueue = Channel<suspend () -> OperationResult?>(Channel.UNLIMITED)
    internal val operationCompletion = Channel<Unit>(Channel.CONFLATED)
    private val ids = AtomicLong()

    init {
        scope.launch {
            for (run in operationQueue) {
                // A signal left by an earlier completion or a clear must not release this one.
                operationCompletion.tryReceive()
                // A pending operation holds the queue until its completion arrives.
                if (run() is OperationResult.Pending) operationCompletion.receive()
            }
        }
    }

    suspend fun enqueue(operation: BleOperation): OperationResult =
        suspendCancellableCoroutine { continuation ->
            val operationId = "${operation.key}#${ids.incrementAndGet()}"
            val timeoutJob = scope.launch { handleOperationTimeout(operation.timeoutMs, this@BleOperationQueue, operationId, operation) }
            val cleanup = PendingOperationCleanup(this, operationId)
            continuation.invokeOnCancellation { cleanup(it ?: CancellationException()) }
            scope.launch { EnqueueOperationContinuation(this@BleOperationQueue, operationId, continuation, timeoutJob, operation).invoke(this) }
        }

    internal suspend fun executeOperation(operation: BleOperation): OperationResult = executor(operation)

    suspend fun completeOperation(
        operationId: String,
        result: OperationResult,
    ) {
        val holder = mutex.withLock { pendingOperations.remove(operationId) }
        holder?.timeoutJob?.cancel()
        holder?.continuation?.takeIf { it.isActive }?.resume(result)
        operationCompletion.trySend(Unit)
    }

    /** Completes the oldest pending operation with [key]; a GATT callback knows the key, not the id. */
    suspend fun completeOperationByKey(
        key: String,
        result: OperationResult,
    ) {
        val operationId = mutex.withLock { pendingOperations.keys.firstOrNull { it.substringBeforeLast('#') == key } } ?: return
        completeOperation(operationId, result)
    }

    /** Fails every pending operation, as when the connection went away. */
    suspend fun clearPendingOperations() {
        val holders = mutex.withLock { pendingOperations.values.toList().also { pendingOperations.clear() } }
        holders.forEach { holder ->
            holder.timeoutJob?.cancel()
            holder.continuation.takeIf { it.isActive }?.resume(OperationResult.Failure(CancellationException("Operations cleared")))
        }
        operationCompletion.trySend(Unit)
    }

    companion object {
        const val DEFAULT_TIMEOUT_MS = 5_000L
    }
}
