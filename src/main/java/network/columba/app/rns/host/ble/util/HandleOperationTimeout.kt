package network.columba.app.rns.host.ble.util

import java.util.concurrent.TimeoutException
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.delay
import kotlinx.coroutines.sync.withLock

/**
 * Handles timeout for a BLE operation by waiting and then failing the pending continuation.
 *
 * When the specified timeout duration elapses, this function removes the operation from
 * the pending operations map and resumes the associated continuation with a [TimeoutException].
 *
 * @param timeoutMs Duration to wait before timing out, in milliseconds
 * @param queue The operation queue containing the pending operation
 * @param operationId The unique identifier for the operation
 * @param operation The operation being timed out (used for error message)
 */
internal suspend fun handleOperationTimeout(
    timeoutMs: Long,
    queue: BleOperationQueue,
    operationId: String,
    operation: BleOperationQueue.BleOperation,
) {
    // Cancelling this job during the delay ends the function here, so nothing is removed and no
    // completion is signalled.
    delay(timeoutMs)
    queue.mutex.withLock {
        // Removing under the mutex means only one path takes the entry; if it is already gone,
        // nothing is resumed here.
        val pending = queue.pendingOperations.remove(operationId)
        if (pending != null) {
            pending.continuation.resumeWithException(
                TimeoutException(
                    "Operation timed out after ${timeoutMs}ms: $operation",
                ),
            )
        }
    }
    // Signal that the operation is complete, after the mutex is released
    queue.operationCompletion.trySend(Unit)
}
