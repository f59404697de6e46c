package network.columba.app.ui.components

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb
import java.util.Locale

internal class BackgroundColorChangeListener(
    private val onBackgroundColorChange: (String) -> Unit,
) : (Color) -> Unit {
    /**
     * Opaque red, ARGB 0xFFFF0000, becomes "FF0000"; Locale.US keeps the digits Latin on any
     * device locale.
     */
    override fun invoke(color: Color) {
        // Pass the color on as six hex digits (RGB only, alpha dropped)
        onBackgroundColorChange(
            String.format(Locale.US, "%06X", color.toArgb() and 0xFFFFFF),
        )
    }
}
