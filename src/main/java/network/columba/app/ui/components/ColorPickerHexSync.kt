package network.columba.app.ui.components

import androidx.compose.runtime.MutableState
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb

import network.columba.app.util.ThemeColorGenerator

// Syncs external color changes to the hex display string, but only when the user
// is NOT editing the hex field.
internal suspend inline fun syncHexInput(
    currentColor: Color,
    isEditingHex: MutableState<Boolean>,
    hexInput: MutableState<String>,
) {
    // Writing while the user edits would replace partly typed text with the hex of the current
    // color.
    if (!isEditingHex.value) {
        hexInput.value = ThemeColorGenerator
            .argbToHex(currentColor.toArgb(), includeAlpha = false)
    }
}
