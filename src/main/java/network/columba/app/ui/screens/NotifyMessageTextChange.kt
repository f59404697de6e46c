/*
 * Forwards the text field's current content to the change callback only when it differs from the
 * known message text.
 */
package network.columba.app.ui.screens

import androidx.compose.foundation.text.input.TextFieldState

internal fun notifyMessageTextChange(
    textFieldState: TextFieldState,
    messageText: String,
    onMessageTextChange: (String) -> Unit,
) {
    val newText = textFieldState.text.toString()
    // Texts longer than 10000 characters are not passed on.
    if (newText != messageText && newText.length <= 10000) {
        onMessageTextChange(newText)
    }
}
