/*
 * Asks the view model to load a reply preview asynchronously, but only when the message is flagged
 * for it and replies to another message.
 */
package network.columba.app.ui.screens

import network.columba.app.ui.model.MessageUi
import network.columba.app.viewmodel.MessagingViewModel

internal fun loadReplyPreviewIfNeeded(
    needsReplyPreviewLoading: Boolean,
    message: MessageUi,
    viewModel: MessagingViewModel,
) {
    if (!needsReplyPreviewLoading) return
    // A flagged message with no reply target returns without loading anything.
    val replyTarget = message.replyToMessageId ?: return
    viewModel.loadReplyPreviewAsync(message.id, replyTarget)
}
