package network.columba.app.ui.components

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb
import java.util.Locale

internal class ForegroundColorChangeListener(
    private val onForegroundColorChange: (String) -> Unit,
) : (Color) -> Unit {
    /**
     * Masking first keeps %06X at exactly six digits; navy 0xFF000080 gives "000080", zero-padded.
     */
    override fun invoke(color: Color) {
        // Pass the color on as six hex digits (RGB only, alpha dropped)
        onForegroundColorChange(
            String.format(Locale.US, "%06X", color.toArgb() and 0xFFFFFF),
        )
    }
}
