package network.columba.app.ui.screens

import androidx.compose.runtime.MutableState

internal fun clearBlankInput(
    messageText: MutableState<String>,
    inputPanelMode: MutableState<InputPanelMode>,
) {
    // Typed text keeps the panel open; only PANEL mode gets reset.
    if (messageText.value.isNotBlank()) return
    if (inputPanelMode.value != InputPanelMode.PANEL) return

    // Clear transient panel state only after text is blank.
    inputPanelMode.value = InputPanelMode.NONE
}
