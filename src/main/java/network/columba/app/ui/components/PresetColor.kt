/*
 * Pairs a preset color's name and Color value with its hue, saturation and lightness.
 */
package network.columba.app.ui.components

import androidx.compose.runtime.Immutable
import androidx.compose.ui.graphics.Color

@Immutable
private data class PresetColor(
    val name: String,
    val color: Color,
    val hue: Float,
    val saturation: Float,
    val lightness: Float,
)
