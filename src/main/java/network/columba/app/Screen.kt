/*
 * Defines a closed set of screens, each pairing a navigation route string with a display title and
 * an icon. Most routes reuse an AppDestination route pattern, so each stays equal to that
 * destination's pattern.
 */
package network.columba.app

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Chat
import androidx.compose.material.icons.filled.Info
import androidx.compose.material.icons.filled.People
import androidx.compose.material.icons.filled.Sensors
import androidx.compose.material.icons.filled.Settings
import androidx.compose.ui.graphics.vector.ImageVector
import network.columba.app.navigation.AppDestination

/**
 * Sealed with object members, so each screen is a single instance and a `when` over Screen can
 * cover every case.
 */
sealed class Screen(
    val route: String,
    val title: String,
    val icon: ImageVector,
) {
    object Chats : Screen(AppDestination.CHATS.routePattern, "Chats", Icons.Default.Chat)

    /**
     * The only route written as a literal rather than taken from AppDestination, so changes to
     * AppDestination do not reach it.
     */
    object Announces : Screen("announce_stream", "Announces", Icons.Default.Sensors)

    object Contacts : Screen(AppDestination.CONTACTS.routePattern, "Contacts", Icons.Default.People)

    object Settings : Screen(AppDestination.SETTINGS.routePattern, "Settings", Icons.Default.Settings)

    object Identity : Screen(AppDestination.IDENTITY.routePattern, "Network Status", Icons.Default.Info)

    object Welcome : Screen(AppDestination.WELCOME.routePattern, "Welcome", Icons.Default.Sensors)

    object IdentityUnlock : Screen(AppDestination.IDENTITY_UNLOCK.routePattern, "Restore Identity", Icons.Default.Sensors)
}
