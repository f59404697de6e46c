/*
 * Text field decoration for the message input. It stacks a placeholder and the inner field in a
 * top-start Box, and the placeholder is drawn only while the field state holds no text.
 */
package network.columba.app.ui.screens

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.text.input.TextFieldDecorator
import androidx.compose.foundation.text.input.TextFieldState
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.res.stringResource
import network.columba.app.R

/**
 * Decorator that shows placeholder text when the input is empty.
 */
internal class MessageInputDecorator(
    private val textFieldState: TextFieldState,
    private val placeholder: String?,
) : TextFieldDecorator {
    @Composable
    override fun Decoration(innerTextField: @Composable () -> Unit) {
        Box(contentAlignment = Alignment.TopStart) {
            // The text is read during composition, so the placeholder shows or hides as the field
            // state's text changes.
            if (textFieldState.text.isEmpty()) {
                // A null placeholder falls back to the default string resource.
                Text(
                    text = placeholder ?: stringResource(R.string.messaging_type_a_message),
                    style = MaterialTheme.typography.bodyLarge,
                    color = MaterialTheme.colorScheme.onSurfaceVariant,
                )
            }
            // Emitted after the placeholder, so the field is drawn over it from the same top-start
            // corner.
            innerTextField()
        }
    }
}
