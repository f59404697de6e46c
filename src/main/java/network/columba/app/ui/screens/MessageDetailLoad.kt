package network.columba.app.ui.screens

import network.columba.app.viewmodel.MessageDetailViewModel

/**
 * Asks the ViewModel to load the message for [messageId].
 */
internal fun loadMessageDetail(
    viewModel: MessageDetailViewModel,
    messageId: String,
) {
    // Every call is forwarded, even for a repeated or empty id.
    viewModel.loadMessage(messageId)
}
