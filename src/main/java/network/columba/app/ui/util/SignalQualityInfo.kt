package network.columba.app.ui.util

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector

/**
 * Data class representing signal quality information with localized descriptions.
 *
 * @property icon The signal strength icon to display
 * @property color The color representing the signal quality
 * @property textRes String resource ID for the main description (e.g., "Excellent", "Good")
 * @property textArgs Format arguments for the text string (e.g., RSSI value)
 * @property subtitleRes String resource ID for the subtitle
 */
data class SignalQualityInfo(
    val icon: ImageVector,
    val color: Color,
    val textRes: Int,
    val textArgs: List<Any> = emptyList(),
    val subtitleRes: Int,
)
