package network.columba.app.navigation

import androidx.compose.runtime.MutableState
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.NavType
import androidx.navigation.compose.composable
import androidx.navigation.navArgument
import network.columba.app.Screen
import network.columba.app.ui.screens.AnnounceDetailScreen
import network.columba.app.ui.screens.AnnounceStreamScreen
import network.columba.app.ui.screens.ChatsScreen
import network.columba.app.ui.screens.ContactsScreen
import network.columba.app.ui.screens.IdentityScreen
import network.columba.app.ui.screens.IdentityUnlockScreen
import network.columba.app.ui.screens.IncomingCallScreen
import network.columba.app.ui.screens.InterfaceStatsScreen
import network.columba.app.ui.screens.MessagingScreen
import network.columba.app.ui.screens.SettingsScreen
import network.columba.app.ui.screens.UsbDeviceActionScreen
import network.columba.app.ui.screens.VoiceCallScreen
import network.columba.app.ui.screens.WelcomeScreen
import network.columba.app.viewmodel.SharedImageViewModel
import network.columba.app.viewmodel.SharedTextViewModel

private fun NavHostController.openConversation(destinationHash: String, peerName: String) =
    navigate(AppDestination.MESSAGING.route(destinationHash, peerName, null))

/** Binds each route of [AppDestination] to its screen. */
fun NavGraphBuilder.columbaGraph(
    navController: NavHostController,
    sharedTextViewModel: SharedTextViewModel,
    sharedImageViewModel: SharedImageViewModel,
    isAnsweringCall: MutableState<Boolean>,
) {
    val back: () -> Unit = { navController.popBackStack() }
    composable(AppDestination.WELCOME.routePattern) {
        WelcomeScreen(
            onOnboardingComplete = {
                navController.navigate(Screen.Chats.route) { popUpTo(0) { inclusive = true } }
            },
        )
    }
    composable(AppDestination.IDENTITY_UNLOCK.routePattern) {
        IdentityUnlockScreen(
            onUnlocked = { navController.navigate(Screen.Chats.route) { popUpTo(0) { inclusive = true } } },
        )
    }
    composable(AppDestination.CHATS.routePattern) {
        ChatsScreen(onChatClick = navController::openConversation)
    }
    composable(AppDestination.ANNOUNCE_STREAM.routePattern) {
        AnnounceStreamScreen(
            onPeerClick = navController::openConversation,
            onAnnounceClick = { navController.navigate(AppDestination.ANNOUNCE_DETAIL.route(it)) },
        )
    }
    composable(AppDestination.CONTACTS.routePattern) {
        ContactsScreen(onContactClick = navController::openConversation)
    }
    composable(AppDestination.SETTINGS.routePattern) { SettingsScreen() }
    composable(AppDestination.IDENTITY.routePattern) {
        IdentityScreen(onNavigateToInterfaceStats = { navController.navigate(AppDestination.INTERFACE_STATS.route(it)) })
    }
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
            threadId = args.getString("threadId"),
            sharedTextViewModel = sharedTextViewModel,
            sharedImageViewModel = sharedImageViewModel,
            onBackClick = back,
        )
    }
    composable(AppDestination.ANNOUNCE_DETAIL.routePattern) { entry ->
        AnnounceDetailScreen(
            destinationHash = entry.arguments?.getString("destinationHash")!!,
            onBackClick = back,
            onStartChat = navController::openConversation,
        )
    }
    composable(
        AppDestination.INTERFACE_STATS.routePattern,
        arguments = listOf(navArgument("interfaceId") { type = NavType.LongType }),
    ) { entry ->
        InterfaceStatsScreen(interfaceId = entry.arguments!!.getLong("interfaceId"), onNavigateBack = back)
    }
    composable(AppDestination.INCOMING_CALL.routePattern) { entry ->
        val identityHash = entry.arguments?.getString("identityHash")!!
        IncomingCallScreen(
            identityHash = identityHash,
            onCallAnswered = {
                isAnsweringCall.value = true
                navController.navigate(AppDestination.VOICE_CALL.route(identityHash)) {
                    popUpTo(AppDestination.INCOMING_CALL.routePattern) { inclusive = true }
                }
            },
            onCallDeclined = back,
        )
    }
    composable(AppDestination.VOICE_CALL.routePattern) { entry ->
        VoiceCallScreen(identityHash = entry.arguments?.getString("identityHash")!!, onEndCall = back)
    }
    composable(
        AppDestination.USB_DEVICE_ACTION.routePattern,
        arguments =
            listOf(
                navArgument("usbDeviceId") { type = NavType.IntType },
                navArgument("vendorId") { type = NavType.IntType },
                navArgument("productId") { type = NavType.IntType },
                navArgument("deviceName") { type = NavType.StringType },
            ),
    ) { entry ->
        val args = entry.arguments!!
        UsbDeviceActionScreen(
            usbDeviceId = args.getInt("usbDeviceId"),
            vendorId = args.getInt("vendorId"),
            productId = args.getInt("productId"),
            deviceName = args.getString("deviceName")!!,
            onNavigateBack = back,
        )
    }
}
