/*
 * Key handler for the message input. Enter or numpad Enter with no Shift, Ctrl, Alt or Meta is
 * always consumed, and it sends only on key-down while sending is allowed; every other key falls
 * through.
 */
package network.columba.app.ui.screens

import androidx.compose.ui.input.key.Key
import androidx.compose.ui.input.key.KeyEvent
import androidx.compose.ui.input.key.KeyEventType
import androidx.compose.ui.input.key.isAltPressed
import androidx.compose.ui.input.key.isCtrlPressed
import androidx.compose.ui.input.key.isMetaPressed
import androidx.compose.ui.input.key.isShiftPressed
import androidx.compose.ui.input.key.key
import androidx.compose.ui.input.key.type

/**
 * Handles a bare Enter key press to send the message; Enter with a modifier key is not consumed.
 */
internal class EnterKeySendHandler(
    private val canSend: Boolean,
    private val onSendClick: () -> Unit,
) : (KeyEvent) -> Boolean {
    override fun invoke(event: KeyEvent): Boolean {
        val isEnter =
            event.key == Key.Enter || event.key == Key.NumPadEnter
        val isBareEnter = isEnter &&
            !event.isShiftPressed && !event.isCtrlPressed &&
            !event.isAltPressed && !event.isMetaPressed
        // Returning false leaves the event to other handlers, such as the text field itself.
        if (!isBareEnter) return false
        if (event.type == KeyEventType.KeyDown && canSend) {
            onSendClick()
        }
        // Key-up events and presses made while canSend is false are consumed too, so a bare Enter
        // is never passed on, and each press sends at most once.
        return true
    }
}
