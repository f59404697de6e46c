package network.columba.app.navigation

import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.NavType
import androidx.navigation.compose.composable
import androidx.navigation.navArgument
import network.columba.app.Screen
import network.columba.app.ui.screens.AnnounceStreamScreen
import network.columba.app.ui.screens.ChatsScreen
import network.columba.app.ui.screens.ContactsScreen
import network.columba.app.ui.screens.IdentityUnlockScreen
import network.columba.app.ui.screens.MessagingScreen
import network.columba.app.ui.screens.SettingsScreen
import network.columba.app.ui.screens.WelcomeScreen
import network.columba.app.ui.screens.rnode.RNodeWizardScreen
import network.columba.app.viewmodel.SharedImageViewModel
import network.columba.app.viewmodel.SharedTextViewModel

private fun NavHostController.openConversation(
    destinationHash: String,
    peerName: String?,
) = navigate(AppDestination.MESSAGING.route(destinationHash, peerName ?: destinationHash, null))

/** After onboarding or an identity unlock the back stack starts over at Chats. */
private fun NavHostController.enterChats() =
    navigate(Screen.Chats.route) { popUpTo(0) { inclusive = true } }

/** Binds each route of [AppDestination] to its screen. */
fun NavGraphBuilder.columbaGraph(
    navController: NavHostController,
    sharedTextViewModel: SharedTextViewModel,
    sharedImageViewModel: SharedImageViewModel,
) {
    val back: () -> Unit = { navController.popBackStack() }
    val openAnnounce: (String) -> Unit = { navController.navigate(AppDestination.ANNOUNCE_DETAIL.route(it)) }
    composable(AppDestination.WELCOME.routePattern) {
        WelcomeScreen(onOnboardingComplete = navController::enterChats)
    }
    composable(AppDestination.IDENTITY_UNLOCK.routePattern) {
        IdentityUnlockScreen(onUnlocked = navController::enterChats)
    }
    composable(AppDestination.CHATS.routePattern) {
        ChatsScreen(
            onChatClick = navController::openConversation,
            onViewPeerDetails = openAnnounce,
            sharedTextViewModel = sharedTextViewModel,
            sharedImageViewModel = sharedImageViewModel,
        )
    }
    composable(AppDestination.ANNOUNCE_STREAM.routePattern) {
        AnnounceStreamScreen(onPeerClick = navController::openConversation, onAnnounceClick = openAnnounce)
    }
    composable(AppDestination.CONTACTS.routePattern) {
        ContactsScreen(
            onContactClick = navController::openConversation,
            onViewPeerDetails = openAnnounce,
            sharedTextViewModel = sharedTextViewModel,
            sharedImageViewModel = sharedImageViewModel,
        )
    }
    composable(AppDestination.SETTINGS.routePattern) { SettingsScreen() }
    composable(
        AppDestination.MESSAGING.routePattern,
        arguments =
            listOf(
                navArgument("destinationHash") { type = NavType.StringType },
                navArgument("peerName") { type = NavType.StringType },
                navArgument("threadId") {
                    type = NavType.StringType
                    nullable = true
                    defaultValue = null
                },
            ),
    ) { entry ->
        val args = entry.arguments!!
        MessagingScreen(
            destinationHash = args.getString("destinationHash")!!,
            peerName = args.getString("peerName")!!,
            onBackClick = back,
            threadId = args.getString("threadId"),
            sharedTextViewModel = sharedTextViewModel,
            sharedImageViewModel = sharedImageViewModel,
            onPeerClick = openAnnounce,
        )
    }
    composable(
        AppDestination.RNODE_WIZARD.routePattern,
        arguments =
            listOf(
                navArgument("usbDeviceId") { type = NavType.IntType; defaultValue = -1 },
                navArgument("vendorId") { type = NavType.IntType; defaultValue = -1 },
                navArgument("productId") { type = NavType.IntType; defaultValue = -1 },
                navArgument("deviceName") { type = NavType.StringType; nullable = true; defaultValue = null },
            ),
    ) { entry ->
        val args = entry.arguments!!
        val usbDeviceId = args.getInt("usbDeviceId").takeIf { it >= 0 }
        RNodeWizardScreen(
            preselectedConnectionType = usbDeviceId?.let { "usb" },
            preselectedUsbDeviceId = usbDeviceId,
            preselectedUsbVendorId = args.getInt("vendorId").takeIf { usbDeviceId != null },
            preselectedUsbProductId = args.getInt("productId").takeIf { usbDeviceId != null },
            preselectedUsbDeviceName = args.getString("deviceName"),
            onNavigateBack = back,
            onComplete = back,
        )
    }
}
