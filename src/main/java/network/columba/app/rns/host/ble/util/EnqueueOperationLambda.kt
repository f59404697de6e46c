package network.columba.app.rns.host.ble.util

/**
 * Lambda that processes a single operation from the queue.
 */
internal class EnqueueOperationLambda(
    private val queue: BleOperationQueue,
    private val operation: BleOperationQueue.BleOperation,
    private val operationId: String,
) : suspend () -> BleOperationQueue.OperationResult? {
    override suspend fun invoke(): BleOperationQueue.OperationResult? {
        try {
            // Execute the operation
            val result = queue.executeOperation(operation)

            // If operation is pending (asynchronous), don't complete it yet
            if (result is BleOperationQueue.OperationResult.Pending) {
                // A pending operation keeps its holder in pendingOperations for a later completion
                // to resume the caller.
                return result
            }

            // Otherwise, complete the operation synchronously
            queue.completeOperation(operationId, result)
            return result
        } catch (e: Exception) {
            queue.completeOperation(operationId, BleOperationQueue.OperationResult.Failure(e))
        }

        // Signal that the failed operation is complete
        queue.operationCompletion.trySend(Unit)

        // The result is null only after a failure.
        return null
    }
}
