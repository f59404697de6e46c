/*
 * Repeatedly waits, then asks the link to check its timeout, stopping once the scope is inactive,
 * the link status is 4 or the wait is cancelled; any other error is logged and the loop continues.
 */
package network.reticulum.link

import java.util.concurrent.CancellationException

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive

private class LinkWatchdogJob(private val link: Link) {
    suspend operator fun invoke(scope: CoroutineScope) {
        while (true) {
            if (!scope.isActive) return
            if (link.status == 4) return

            try {
                // The wait is a quarter of the keepalive, capped at 5000 ms: a keepalive of 8000
                // gives 2000, while 40000 gives 5000.
                val interval = minOf(link.keepalive / 4, 5000L)
                delay(interval)
                link.checkTimeout()
            } catch (e: CancellationException) {
                return
            } catch (e: Exception) {
                Link.log("Watchdog error: ${e.message}")
            }
        }
    }
}
