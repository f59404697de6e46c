/*
 * Wraps two user-defined Material color schemes as an AppTheme, picking the dark or light one by a
 * flag; the preview colors come from that same pick.
 */
package network.columba.app.ui.theme

import androidx.compose.material3.ColorScheme
import androidx.compose.ui.graphics.Color

// Data classes for theme system

/**
 * Custom theme with user-defined colors and metadata.
 */
data class CustomTheme(
    val id: Long,
    val displayName: String,
    val description: String,
    val lightColorScheme: ColorScheme,
    val darkColorScheme: ColorScheme,
    val baseTheme: PresetTheme? = null,
) : AppTheme {
    override fun getColorScheme(isDarkTheme: Boolean): ColorScheme = if (isDarkTheme) darkColorScheme else lightColorScheme

    /**
     * Returns the primary, secondary and tertiary colors of the scheme for the current mode.
     */
    override fun getPreviewColors(isDarkTheme: Boolean): Triple<Color, Color, Color> {
        val colorScheme = getColorScheme(isDarkTheme)
        return Triple(colorScheme.primary, colorScheme.secondary, colorScheme.tertiary)
    }

    /**
     * Id 42 gives "custom:42".
     */
    override fun getIdentifier(): String = "custom:$id"
}
