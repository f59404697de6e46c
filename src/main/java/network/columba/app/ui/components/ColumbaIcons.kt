package network.columba.app.ui.components

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add
import androidx.compose.material.icons.filled.Hub
import androidx.compose.material.icons.filled.Notifications
import androidx.compose.material.icons.filled.Radio
import androidx.compose.material.icons.filled.Search
import androidx.compose.ui.graphics.vector.ImageVector

/** The app's own names for the icons it uses in several places. */
object ColumbaIcons {
    val relay: ImageVector get() = Icons.Filled.Hub
    val search: ImageVector get() = Icons.Filled.Search
    val plus: ImageVector get() = Icons.Filled.Add
    val Bell: ImageVector get() = Icons.Filled.Notifications
    val Radio: ImageVector get() = Icons.Filled.Radio
}
