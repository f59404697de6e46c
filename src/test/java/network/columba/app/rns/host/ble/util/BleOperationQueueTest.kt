/*
 * Tests BleOperationQueue's serial order. If the executor returns Pending, the queue starts
 * nothing else until completeOperationByKey supplies that operation's result, or until its timeout
 * throws a TimeoutException naming the key. Each test runs the queue on Dispatchers.Default under
 * a SupervisorJob and records started keys in a list. The list is locked on every access because
 * the executor runs on other threads.
 */
package network.columba.app.rns.host.ble.util

import java.util.concurrent.TimeoutException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.async
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.runBlocking
import network.columba.app.rns.host.ble.util.BleOperationQueue.BleOperation
import network.columba.app.rns.host.ble.util.BleOperationQueue.OperationResult
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Test

class BleOperationQueueTest {
    /** Records each started key; writes stay pending until completed, other operations succeed at once. */
    private fun recordingQueue(scope: CoroutineScope, started: MutableList<String>) =
        BleOperationQueue(scope) { op ->
            synchronized(started) { started += op.key }
            // Only keys that start with "write" stay pending; every other operation succeeds with
            // its own key as the value.
            if (op.key.startsWith("write")) OperationResult.Pending else OperationResult.Success(op.key)
        }

    @Test
    fun pendingOperationHoldsTheQueueUntilItsCallbackCompletesItAndTimesOutOtherwise() =
        runBlocking {
            val scope = CoroutineScope(SupervisorJob() + Dispatchers.Default)
            val started = mutableListOf<String>()
            val queue = recordingQueue(scope, started)
            val write = async { queue.enqueue(BleOperation("write-rx")) }
            // Spins until the write has started, so the read is enqueued strictly after it.
            while (synchronized(started) { started.isEmpty() }) delay(5)
            val read = async { queue.enqueue(BleOperation("read-id")) }
            // Gives the queue 200 ms in which it could wrongly start the read.
            delay(200)
            // The read waits behind the pending write.
            assertEquals(listOf("write-rx"), synchronized(started) { started.toList() })
            queue.completeOperationByKey("write-rx", OperationResult.Success(0))
            assertEquals(OperationResult.Success(0), write.await())
            // Once the write is completed, the waiting read runs and succeeds with its key.
            assertEquals(OperationResult.Success("read-id"), read.await())

            try {
                // Nothing completes this key, so enqueue throws once its 100 ms timeout passes.
                queue.enqueue(BleOperation("write-lost", timeoutMs = 100))
                fail("A pending operation without its callback must time out")
            } catch (e: TimeoutException) {
                assertTrue(e.message!!.contains("write-lost"))
            }
            scope.cancel()
        }

    @Test
    fun pendingOperationHoldsTheQueueAfterAnEarlierOperationAndAClear() =
        runBlocking {
            val scope = CoroutineScope(SupervisorJob() + Dispatchers.Default)
            val started = mutableListOf<String>()
            val queue = recordingQueue(scope, started)
            // A read that finishes at once, followed by a clear. The write that follows must still
            // hold the queue afterwards.
            queue.enqueue(BleOperation("read-id"))
            queue.clearPendingOperations()
            async { queue.enqueue(BleOperation("write-rx")) }
            while (synchronized(started) { "write-rx" !in started }) delay(5)
            val read = async { queue.enqueue(BleOperation("read-rssi")) }
            delay(200)
            // After 200 ms only the first two operations have started; read-rssi is still waiting
            // behind the pending write.
            assertEquals(listOf("read-id", "write-rx"), synchronized(started) { started.toList() })
            queue.completeOperationByKey("write-rx", OperationResult.Success(0))
            assertEquals(OperationResult.Success("read-rssi"), read.await())
            scope.cancel()
        }
}
