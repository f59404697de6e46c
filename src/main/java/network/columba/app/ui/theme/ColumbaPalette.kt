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
        val background = Color(0xFF000000) // Pure black
        val surface = Color(0xFF1A1A1A) // Slightly lighter
        val card = Color(0xFF2A2A2A) // Card/elevated surface
        val textPrimary = Color(0xFFFFFFFF) // White
        val textSecondary = Color(0xFFBDBDBD) // Secondary text
        val outline = Color(0xFF454545) // Divider/border
    }

    // Light theme backgrounds
    object Light {
        /**
         * Light surfaces mirror the dark ones and step darker as they rise: FF, F5, EA per
         * channel.
         */
        val background = Color(0xFFFFFFFF) // White
        val surface = Color(0xFFF5F5F5) // Very light gray
        val card = Color(0xFFEAEAEA) // Light card
        val textPrimary = Color(0xFF000000) // Black
        val textSecondary = Color(0xFF666666) // Gray text
        val outline = Color(0xFFD5D5D5) // Light border
    }

    // Brand colors (same for both themes)
    val accent = Color(0xFFFF8500) // Orange accent
    val danger = Color(0xFFC62828) // Red for warnings/errors
}
