package network.columba.app.ui.theme

import androidx.compose.ui.graphics.Color

/**
 * Base color palette for Columba theme.
 */
object ColumbaPalette {
    // Dark theme backgrounds
    object Dark {
        /**
         * Values are ARGB with a leading FF, so every color is fully opaque. Dark surfaces step
         * lighter as they rise: Background 00, Surface 1A, Card 2A per channel.
         */
        val Background = Color(0xFF000000) // Pure black
        val Surface = Color(0xFF1A1A1A) // Slightly lighter
        val Card = Color(0xFF2A2A2A) // Card/elevated surface
        val TextPrimary = Color(0xFFFFFFFF) // White
        val TextSecondary = Color(0xFFBDBDBD) // Secondary text
        val Outline = Color(0xFF454545) // Divider/border
    }

    // Light theme backgrounds
    object Light {
        /**
         * Light surfaces mirror the dark ones and step darker as they rise: FF, F5, EA per
         * channel.
         */
        val Background = Color(0xFFFFFFFF) // White
        val Surface = Color(0xFFF5F5F5) // Very light gray
        val Card = Color(0xFFEAEAEA) // Light card
        val TextPrimary = Color(0xFF000000) // Black
        val TextSecondary = Color(0xFF666666) // Gray text
        val Outline = Color(0xFFD5D5D5) // Light border
    }

    // Brand colors (same for both themes)
    val Accent = Color(0xFFFF8500) // Orange accent
    val Danger = Color(0xFFC62828) // Red for warnings/errors
}
