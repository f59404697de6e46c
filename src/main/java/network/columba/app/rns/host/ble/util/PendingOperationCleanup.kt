package network.columba.app.rns.host.ble.util

import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.withLock

/**
 * Cleans up a pending BLE operation.
 *
 * Launches a coroutine on the queue's scope that, under the queue's mutex, removes the
 * operation from the pending operations map and cancels its timeout job, if any.
 *
 * @property queue The operation queue containing the pending operation
 * @property operationId The unique identifier for the operation being cleaned up
 */
internal class PendingOperationCleanup(
    private val queue: BleOperationQueue,
    private val operationId: String,
) : (Throwable) -> Unit {
    override fun invoke(cancellationCause: Throwable) {
        // invoke cannot suspend, so withLock runs in a coroutine launched on the queue's scope.
        queue.scope.launch {
            queue.mutex.withLock {
                // A missing entry or an absent timeout job leaves nothing to do.
                queue.pendingOperations.remove(operationId)?.timeoutJob?.cancel()
            }
        }
    }
}
