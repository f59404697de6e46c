/*
 * Runs as a suspend block with a CoroutineScope receiver. Under queue.mutex it stores the caller's
 * continuation and its timeout job in pendingOperations under operationId. It then sends an
 * EnqueueOperationLambda for the operation to operationQueue. The entry is registered before the
 * send, so it is in place before the lambda can run and complete it.
 */
package network.columba.app.rns.host.ble.util

import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.sync.withLock

// Registers an operation as pending and hands it to the operation queue.
internal class EnqueueOperationContinuation(
    private val queue: BleOperationQueue,
    private val operationId: String,
    private val continuation: CancellableContinuation<BleOperationQueue.OperationResult>,
    private val timeoutJob: Job,
    private val operation: BleOperationQueue.BleOperation,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Register this operation before queueing it
        queue.mutex.withLock {
            // Indexed assignment replaces any holder already stored under the same operationId.
            queue.pendingOperations[operationId] =
                BleOperationQueue.ContinuationHolder(continuation, timeoutJob)
        }

        // Enqueue the operation
        queue.operationQueue
            .send(
                EnqueueOperationLambda(
                    queue = queue,
                    operation = operation,
                    operationId = operationId,
                ),
            )
    }
}
