/*
 * Holds one thread row menu entry; destructive defaults to false when omitted.
 */
package network.columba.app.ui.screens

import androidx.compose.ui.graphics.vector.ImageVector

data class ThreadRowMenuAction(
    val label: String,
    val icon: ImageVector,
    val destructive: Boolean = false,
    val onClick: () -> Unit,
)
