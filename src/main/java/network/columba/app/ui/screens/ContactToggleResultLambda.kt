/*
 * Collects the view model's contact toggle results and hands each one to a
 * ContactToggleResultCollector. invoke suspends while collecting, so it returns only when the flow
 * completes or the calling coroutine is cancelled.
 */
package network.columba.app.ui.screens

import android.content.Context

import network.columba.app.viewmodel.ChatsViewModel

@Suppress("FunctionName", "ktlint:standard:function-naming")
internal class ContactToggleResultLambda(
    private val viewModel: ChatsViewModel,
    private val context: Context,
) {
    suspend operator fun invoke() {
        @Suppress("ktlint:standard:max-line-length")
        viewModel.contactToggleResult.collect(
            ContactToggleResultCollector(
                context,
            ),
        )
    }
}
