/*
 * Runs the supplied expiry check every 30 seconds until the enclosing coroutine scope is
 * cancelled.
 */
package network.columba.app.service

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive

internal suspend fun CoroutineScope.checkSessionsPeriodically(checkExpiredSessions: suspend () -> Unit) {
    while (isActive) {
        // The delay comes first, so the first check runs 30 seconds after start, never
        // immediately.
        delay(30_000) // Check every 30 seconds
        checkExpiredSessions()
    }
}
