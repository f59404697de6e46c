/*
 * Asks the view model to load a message's image asynchronously, only when loading is flagged as
 * needed.
 */
package network.columba.app.ui.screens

import network.columba.app.ui.model.MessageUi
import network.columba.app.viewmodel.MessagingViewModel
import network.columba.app.viewmodel.loadImageAsync

internal fun loadImageEffect(
    needsImageLoading: Boolean,
    message: MessageUi,
    viewModel: MessagingViewModel,
) {
    if (needsImageLoading) {
        // Copying to a local lets the null check smart-cast it, and messages without fields JSON
        // are skipped.
        val fieldsJson = message.fieldsJson
        if (fieldsJson != null) {
            viewModel.loadImageAsync(message.id, fieldsJson)
        }
    }
}
