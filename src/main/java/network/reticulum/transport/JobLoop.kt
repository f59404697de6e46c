/*
 * Calls Transport.runJobs every Transport.jobInterval on a coroutine until the scope is cancelled
 * or Transport.started becomes false.
 */
package network.reticulum.transport

import java.util.concurrent.CancellationException

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive

/** Periodic job loop. */
internal object JobLoop {
    suspend fun CoroutineScope.runJobLoop() {
        while (isActive && Transport.started.get()) {
            try {
                delay(Transport.jobInterval)
                // When paused, the loop keeps sleeping but skips the jobs.
                if (!Transport.paused.get()) {
                    Transport.runJobs()
                }
            } catch (e: CancellationException) {
                // Rethrown first so that the generic catch below cannot swallow cancellation.
                throw e  // Job cancelled, exit loop
            } catch (e: Exception) {
                Transport.log("Coroutine job error: ${e.message}")
            }
        }
    }
}
