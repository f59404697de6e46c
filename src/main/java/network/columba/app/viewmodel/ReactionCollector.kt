/*
 * Hands each received reaction string to the view model's handler, one at a time.
 */
package network.columba.app.viewmodel

import android.util.Log

import kotlinx.coroutines.flow.FlowCollector

internal class ReactionCollector(
    private val viewModel: MessagingViewModel,
) : FlowCollector<String> {
    override suspend fun emit(value: String) {
        try {
            viewModel.handleIncomingReaction(value)
        } catch (e: Exception) {
            // Swallowing the error keeps collection running for later reactions.
            Log.e("MessagingViewModel", "Error handling incoming reaction", e)
        }
    }
}
