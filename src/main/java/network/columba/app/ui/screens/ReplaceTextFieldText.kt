/*
 * Overwrites the whole field content with the message text, skipping the edit when both already
 * match.
 */
package network.columba.app.ui.screens

import androidx.compose.foundation.text.input.TextFieldState

internal fun replaceTextFieldText(
    textFieldState: TextFieldState,
    messageText: String,
) {
    if (textFieldState.text.toString() != messageText) {
        textFieldState.edit {
            replace(0, length, messageText)
        }
    }
}
