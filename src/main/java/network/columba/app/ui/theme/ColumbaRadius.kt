package network.columba.app.ui.theme

import androidx.compose.ui.unit.dp

/**
 * Border radius tokens for consistent shaping across the app.
 */
object ColumbaRadius {
    /**
     * Radii climb in 4 dp steps: 8, 12, 16.
     */
    val Small = 8.dp
    val Medium = 12.dp
    val Large = 16.dp
}
