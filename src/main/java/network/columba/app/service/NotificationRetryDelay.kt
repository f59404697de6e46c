/*
 * Retry predicate for a string flow: rethrows cancellation, logs other errors, waits with capped
 * exponential backoff, then always retries.
 */
package network.columba.app.service

import android.util.Log

import java.util.concurrent.CancellationException

import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector

internal suspend fun FlowCollector<String>.notificationRetryDelay(
    e: Throwable,
    retryAttempt: Long,
): Boolean {
    if (e is CancellationException) throw e
    Log.w("MessageCollector", "Notification observation interrupted; retrying", e)
    // Attempt 2 waits 4000 ms; attempt 5 or more gives 32000, capped to 30000.
    val delayMs = minOf(30_000L, 1_000L shl retryAttempt.coerceAtMost(5).toInt())
    kotlinx.coroutines.delay(delayMs)
    return true
}
