package network.columba.app.rns.api.call

import kotlinx.coroutines.delay

// Waits for the retry delay, then re-queues the observation for processing.
internal suspend fun AcceptedCallLifecycle.scheduleRetry(observation: AcceptedCallObservation) {
    delay(retryDelayMillis)
    // trySend never suspends; its returned result is not checked here.
    observations.trySend(observation)
}
