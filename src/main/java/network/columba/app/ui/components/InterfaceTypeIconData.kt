package network.columba.app.ui.components

import androidx.compose.ui.graphics.vector.ImageVector

/**
 * Icon metadata for an interface type.
 */
data class InterfaceTypeIconData(
    val imageVector: ImageVector,
    val contentDescription: String,
)
