/*
 * Has the view model load one conversation's messages by destination hash and peer name.
 */
package network.columba.app.ui.screens

import network.columba.app.viewmodel.MessagingViewModel

internal fun loadMessagesEffect(
    viewModel: MessagingViewModel,
    destinationHash: String,
    peerName: String,
) {
    viewModel.loadMessages(destinationHash, peerName)
}
