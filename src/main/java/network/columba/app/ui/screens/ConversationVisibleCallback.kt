package network.columba.app.ui.screens

import network.columba.app.viewmodel.MessagingViewModel

/**
 * Notifies the ViewModel that this conversation's screen is currently visible.
 */
fun conversationVisibleCallback(viewModel: MessagingViewModel): (String) -> Unit = viewModel::onConversationVisible
