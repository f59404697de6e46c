package network.columba.app.service

import kotlinx.coroutines.delay

/**
 * Waits [delayMs], then publishes [soonestExpiry] to the recheck observable so
 * observers re-evaluate the preferred relays.
 */
internal suspend fun PropagationNodeManager.applyPreferredRelayRecheck(delayMs: Long, soonestExpiry: Long) {
    // Cancelling during this wait means no recheck value is published.
    delay(delayMs)
    preferredRelayRecheck.value = soonestExpiry
}
