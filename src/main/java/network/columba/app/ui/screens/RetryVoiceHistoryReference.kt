/*
 * Function object that forwards a no-argument call to ChatsViewModel.retryVoiceHistory, so it can
 * serve as a () -> Unit callback.
 */
package network.columba.app.ui.screens

import network.columba.app.viewmodel.ChatsViewModel

@Suppress("FunctionName", "ktlint:standard:function-naming")
internal class RetryVoiceHistoryReference(
    private val receiver: ChatsViewModel,
) : () -> Unit {
    override fun invoke() {
        receiver.retryVoiceHistory()
    }
}
