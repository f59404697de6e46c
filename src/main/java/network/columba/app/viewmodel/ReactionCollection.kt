/*
 * Feeds reactions from the transport admin's flow to the view model. Cancellation is rethrown; any
 * other failure is logged.
 */
package network.columba.app.viewmodel

import android.util.Log

import java.util.concurrent.CancellationException

internal suspend fun MessagingViewModel.collectReactions() {
    try {
        rnsTransportAdmin.reactionReceivedFlow.collect(ReactionCollector(this))
    } catch (e: CancellationException) {
        // Let coroutine cancellation propagate
        throw e
    } catch (e: Exception) {
        // Reaching here ends collection for good, because per-reaction handler errors are caught
        // inside the collector.
        Log.e("MessagingViewModel", "Error collecting reactions", e)
    }
}
