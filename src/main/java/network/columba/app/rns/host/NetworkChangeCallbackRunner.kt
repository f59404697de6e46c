/*
 * Reacts to a network change by restarting the auto interface and announcing the LXMF destination
 * under one shared time limit, then persisting the finish time; timeouts and other exceptions go
 * to separate callbacks.
 */
package network.columba.app.rns.host

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.TimeoutCancellationException
import kotlinx.coroutines.launch
import kotlinx.coroutines.withTimeout

internal fun launchNetworkChangeCallback(
    scope: CoroutineScope,
    isInitialized: () -> Boolean,
    timeoutMillis: Long,
    restartAutoInterface: () -> Unit,
    announceLxmfDestination: suspend () -> Unit,
    persistTimestamps: (Long) -> Unit,
    currentTimeMillis: () -> Long = System::currentTimeMillis,
    onNotInitialized: () -> Unit = {},
    onTimeout: () -> Unit = {},
    onFailure: (Exception) -> Unit = {},
) : Job? {
    // Returns null without launching, so callers get no Job.
    if (!isInitialized()) {
        onNotInitialized()
        return null
    }

    return scope.launch {
        try {
            withTimeout(timeoutMillis) {
                restartAutoInterface()
                announceLxmfDestination()
            }
            persistTimestamps(currentTimeMillis())
        } catch (e: TimeoutCancellationException) {
            onTimeout()
        } catch (e: Exception) {
            onFailure(e)
        }
    }
}
