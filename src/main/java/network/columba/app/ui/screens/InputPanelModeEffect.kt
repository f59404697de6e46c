package network.columba.app.ui.screens

import androidx.compose.runtime.MutableState

/**
 * Mirrors IME visibility into the input panel mode: a visible keyboard
 * selects [InputPanelMode.KEYBOARD], and hiding it resets that mode to
 * [InputPanelMode.NONE].
 */
internal suspend fun inputPanelModeEffect(
    imeIsVisible: Boolean,
    inputPanelMode: MutableState<InputPanelMode>,
) {
    // Hiding the keyboard resets only KEYBOARD; any other mode set meanwhile is left as it is.
    if (imeIsVisible) {
        inputPanelMode.value = InputPanelMode.KEYBOARD
    } else if (inputPanelMode.value == InputPanelMode.KEYBOARD) {
        inputPanelMode.value = InputPanelMode.NONE
    }
}
