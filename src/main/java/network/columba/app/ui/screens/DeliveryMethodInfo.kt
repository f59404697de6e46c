/*
 * Groups an icon with a main text and a subtitle, visible only within this file.
 */
package network.columba.app.ui.screens

import androidx.compose.ui.graphics.vector.ImageVector

private data class DeliveryMethodInfo(
    val icon: ImageVector,
    val text: String,
    val subtitle: String,
)
