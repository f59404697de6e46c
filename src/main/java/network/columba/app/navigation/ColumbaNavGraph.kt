/*
 * Builds the app's navigation graph. columbaGraph registers one composable per AppDestination
 * pattern and declares types and defaults wherever an argument is optional or not a string; the
 * other arguments arrive as strings. It reads the arguments back from each back stack entry and
 * passes them to the screen. The private NavHostController helpers turn screen callbacks into
 * routes through AppDestination.route, so callers pass values in placeholder order. Some
 * transitions pop the screen they leave (incoming call, new call entry, USB device action), and
 * enterChats clears the whole stack; both decide where the back button returns.
 */
package network.columba.app.navigation

import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavType
import androidx.navigation.compose.composable
import androidx.navigation.navArgument
import network.columba.app.Screen
import network.columba.app.ui.screens.AnnounceDetailScreen
import network.columba.app.ui.screens.ApkSharingScreen
import network.columba.app.ui.screens.AnnounceFilterScreen
import network.columba.app.ui.screens.AnnounceStreamScreen
import network.columba.app.ui.screens.BleConnectionStatusScreen
import network.columba.app.ui.screens.BlockedUsersScreen
import network.columba.app.ui.screens.CallDetailsScreen
import network.columba.app.ui.screens.ChatsScreen
import network.columba.app.ui.screens.ContactsScreen
import network.columba.app.ui.screens.DiscoveredInterfacesScreen
import network.columba.app.ui.screens.IdentityManagerScreen
import network.columba.app.ui.screens.IdentityScreen
import network.columba.app.ui.screens.IdentityUnlockScreen
import network.columba.app.ui.screens.IncomingCallScreen
import network.columba.app.ui.screens.InterfaceManagementScreen
import network.columba.app.ui.screens.InterfaceStatsScreen
import network.columba.app.ui.screens.MessageDetailScreen
import network.columba.app.ui.screens.MessagingScreen
import network.columba.app.ui.screens.MigrationScreen
import network.columba.app.ui.screens.MyIdentityScreen
import network.columba.app.ui.screens.NewCallHashEntryScreen
import network.columba.app.ui.screens.NewCallScreen
import network.columba.app.ui.screens.NotificationSettingsScreen
import network.columba.app.ui.screens.PropagationNodesScreen
import network.columba.app.ui.screens.QrScannerScreen
import network.columba.app.ui.screens.SettingsScreen
import network.columba.app.ui.screens.ThemeEditorScreen
import network.columba.app.ui.screens.ThemeManagementScreen
import network.columba.app.ui.screens.UsbDeviceActionScreen
import network.columba.app.ui.screens.VoiceCallScreen
import network.columba.app.ui.screens.WelcomeScreen
import network.columba.app.ui.screens.flasher.FlasherScreen
import network.columba.app.ui.screens.flasher.PyxisUpdaterScreen
import network.columba.app.ui.screens.rnode.RNodeWizardScreen
import network.columba.app.ui.screens.tcpclient.TcpClientWizardScreen
import network.columba.app.viewmodel.NewCallInputMode
import network.columba.app.viewmodel.SharedImageViewModel
import network.columba.app.viewmodel.SharedTextViewModel
import network.columba.app.viewmodel.SettingsViewModel

/**
 * peerName fills a path placeholder, which route() cannot drop, so a missing name falls back to
 * the destination hash. The null threadId leaves the query out, giving "messaging/<hash>/<name>".
 */
private fun NavHostController.openConversation(
    destinationHash: String,
    peerName: String?,
) = navigate(AppDestination.MESSAGING.route(destinationHash, peerName ?: destinationHash, null))

/**
 * Arguments go to route() in placeholder order. Trailing ones may be left out and then count as
 * null.
 */
private fun NavHostController.to(
    destination: AppDestination,
    vararg args: Any?,
) = navigate(destination.route(*args))

/**
 * A null profileCode drops the query, giving "voice_call/<hash>". An Int becomes text, which the
 * VOICE_CALL entry parses back with toIntOrNull.
 */
private fun NavHostController.openCall(
    identityHash: String,
    profileCode: Int? = null,
) = to(AppDestination.VOICE_CALL, identityHash, profileCode)

/**
 * Declares optional query arguments as nullable strings defaulting to null, so a route built
 * without them reads null for them.
 */
private fun stringArgs(vararg names: String) =
    names.map { name ->
        navArgument(name) {
            type = NavType.StringType
            nullable = true
            defaultValue = null
        }
    }

/** After onboarding or an identity unlock the back stack starts over at Chats. */
private fun NavHostController.enterChats() =
    navigate(Screen.Chats.route) { popUpTo(0) { inclusive = true } }

/** Binds each route of [AppDestination] to its screen. */
fun NavGraphBuilder.columbaGraph(
    navController: NavHostController,
    sharedTextViewModel: SharedTextViewModel,
    sharedImageViewModel: SharedImageViewModel,
) {
    // Shared by every screen whose back action only pops one entry.
    val back: () -> Unit = { navController.popBackStack() }
    val openAnnounce: (String) -> Unit = { navController.navigate(AppDestination.ANNOUNCE_DETAIL.route(it)) }
    composable(AppDestination.WELCOME.routePattern) {
        // For onShowQrCode, Chats is entered first so it lies under My Identity and back returns
        // to it. true becomes "showQrCode=true", which the MY_IDENTITY entry compares as text.
        WelcomeScreen(
            onOnboardingComplete = navController::enterChats,
            onShowQrCode = {
                navController.enterChats()
                navController.to(AppDestination.MY_IDENTITY, true)
            },
            onRestoreFromBackup = { navController.to(AppDestination.MIGRATION) },
        )
    }
    composable(AppDestination.IDENTITY_UNLOCK.routePattern) {
        IdentityUnlockScreen(onUnlocked = navController::enterChats)
    }
    composable(AppDestination.CHATS.routePattern) {
        // onThreadClick passes the thread id as MESSAGING's third value. The active-call callback
        // uses only the remote identity hash and calls with no profile code.
        ChatsScreen(
            onChatClick = navController::openConversation,
            onViewPeerDetails = openAnnounce,
            sharedTextViewModel = sharedTextViewModel,
            sharedImageViewModel = sharedImageViewModel,
            onThreadClick = { hash, name, thread -> navController.to(AppDestination.MESSAGING, hash, name, thread) },
            onNewCall = { navController.to(AppDestination.NEW_CALL) },
            onShowQrCode = { navController.to(AppDestination.MY_IDENTITY, true) },
            onCallHistoryClick = { navController.to(AppDestination.CALL_DETAILS, it) },
            onActiveCallHistoryClick = { _, _, remoteIdentityHash, _ -> navController.openCall(remoteIdentityHash) },
        )
    }
    composable(AppDestination.ANNOUNCE_STREAM.routePattern) {
        AnnounceStreamScreen(onPeerClick = navController::openConversation, onAnnounceClick = openAnnounce)
    }
    // A pending contact link is read as a flow from this entry's saved state under LXMA_LINK_KEY,
    // so writing that key recomposes the screen with the link. Once processed, the key is reset to
    // null so the link is not handled again.
    composable(AppDestination.CONTACTS.routePattern) { entry ->
        val link by entry.savedStateHandle.getStateFlow<String?>(LXMA_LINK_KEY, null).collectAsState()
        ContactsScreen(
            onContactClick = navController::openConversation,
            onViewPeerDetails = openAnnounce,
            sharedTextViewModel = sharedTextViewModel,
            sharedImageViewModel = sharedImageViewModel,
            onScanQrCode = { navController.to(AppDestination.QR_SCANNER) },
            pendingDeepLinkContact = link,
            onDeepLinkContactProcessed = { entry.savedStateHandle[LXMA_LINK_KEY] = null },
        )
    }
    composable(AppDestination.SETTINGS.routePattern) {
        SettingsScreen(
            onNavigateToInterfaceManagement = { navController.to(AppDestination.INTERFACE_MANAGEMENT) },
            onNavigateToBleConnections = { navController.to(AppDestination.BLE_CONNECTIONS) },
            onNavigateToNotificationSettings = { navController.to(AppDestination.NOTIFICATION_SETTINGS) },
            onNavigateToPropagationNodes = { navController.to(AppDestination.PROPAGATION_NODES) },
            onNavigateToAnnounceFilter = { navController.to(AppDestination.ANNOUNCE_FILTER) },
            onNavigateToMyIdentity = { navController.to(AppDestination.MY_IDENTITY) },
            onNavigateToIdentityManager = { navController.to(AppDestination.IDENTITY_MANAGER) },
            onNavigateToBlockedUsers = { navController.to(AppDestination.BLOCKED_USERS) },
            onNavigateToMigration = { navController.to(AppDestination.MIGRATION) },
            onNavigateToThemeManagement = { navController.to(AppDestination.THEME_MANAGEMENT) },
            onNavigateToApkSharing = { navController.to(AppDestination.APK_SHARING) },
            onNavigateToFlasher = { navController.to(AppDestination.FLASHER) },
        )
    }
    composable(AppDestination.IDENTITY.routePattern) {
        IdentityScreen(
            onNavigateToInterfaceManagement = { navController.to(AppDestination.INTERFACE_MANAGEMENT) },
            onNavigateToInterfaceStats = { navController.to(AppDestination.INTERFACE_STATS, it) },
        )
    }
    composable(AppDestination.INTERFACE_MANAGEMENT.routePattern) {
        // Passing six nulls and the id last fills only interfaceId. The result is
        // "rnode_wizard?interfaceId=<id>", which the wizard receives as editingInterfaceId.
        InterfaceManagementScreen(
            onBackClick = back,
            onInterfaceClick = { navController.to(AppDestination.INTERFACE_STATS, it) },
            onNavigateToDiscoveredInterfaces = { navController.to(AppDestination.DISCOVERED_INTERFACES) },
            onNavigateToTcpClientWizard = { navController.to(AppDestination.TCP_CLIENT_WIZARD) },
            onNavigateToRNodeWizard = { navController.to(AppDestination.RNODE_WIZARD, null, null, null, null, null, null, it) },
        )
    }
    // interfaceId is typed Long, so the text that route() produced is read back with getLong.
    composable(
        AppDestination.INTERFACE_STATS.routePattern,
        arguments = listOf(navArgument("interfaceId") { type = NavType.LongType }),
    ) { entry ->
        InterfaceStatsScreen(
            interfaceId = entry.arguments!!.getLong("interfaceId"),
            onNavigateBack = back,
            onNavigateToRNodeWizard = { navController.to(AppDestination.RNODE_WIZARD, null, null, null, null, null, null, it) },
        )
    }
    composable(AppDestination.DISCOVERED_INTERFACES.routePattern) {
        // Discovered TCP entries prefill host, port and name. Discovered RNode entries put
        // frequency and lora in the fifth and sixth slots, so only those two query parts remain.
        // Each callback ignores its other parameters.
        DiscoveredInterfacesScreen(
            onBackClick = back,
            onNavigateToTcpClientWizard = { host, port, name, _, _ -> navController.to(AppDestination.TCP_CLIENT_WIZARD, host, port, name) },
            onNavigateToRNodeWizardWithParams = { _, frequency, lora, _ ->
                navController.to(AppDestination.RNODE_WIZARD, null, null, null, null, frequency, lora)
            },
        )
    }
    // All three are optional. Interface management opens the wizard with none of them, and port
    // stays text here.
    composable(AppDestination.TCP_CLIENT_WIZARD.routePattern, arguments = stringArgs("host", "port", "name")) { entry ->
        val args = entry.arguments!!
        TcpClientWizardScreen(
            onNavigateBack = back,
            initialHost = args.getString("host"),
            initialPort = args.getString("port"),
            initialName = args.getString("name"),
        )
    }
    composable(AppDestination.BLE_CONNECTIONS.routePattern) { BleConnectionStatusScreen(onBackClick = back) }
    composable(AppDestination.NOTIFICATION_SETTINGS.routePattern) { NotificationSettingsScreen(onBackClick = back) }
    composable(AppDestination.PROPAGATION_NODES.routePattern) { PropagationNodesScreen(onBackClick = back) }
    composable(AppDestination.ANNOUNCE_FILTER.routePattern) { AnnounceFilterScreen(onBackClick = back) }
    // showQrCode is declared as a string, not a boolean. It is true only when its text is exactly
    // "true", and false when missing.
    composable(AppDestination.MY_IDENTITY.routePattern, arguments = stringArgs("showQrCode")) { entry ->
        MyIdentityScreen(onBackClick = back, showQrCodeAtStart = entry.arguments?.getString("showQrCode") == "true")
    }
    composable(AppDestination.QR_SCANNER.routePattern) { QrScannerScreen(onBackClick = back) }
    // importKey is optional. Settings opens this screen without it, so the key is then null.
    composable(AppDestination.IDENTITY_MANAGER.routePattern, arguments = stringArgs("importKey")) { entry ->
        IdentityManagerScreen(onBackClick = back, prefilledBase32Key = entry.arguments?.getString("importKey"))
    }
    composable(AppDestination.BLOCKED_USERS.routePattern) { BlockedUsersScreen(onBackClick = back) }
    // A finished import clears the stack and restarts at Chats, as onboarding does.
    composable(AppDestination.MIGRATION.routePattern) { MigrationScreen(onBackClick = back, onImportComplete = navController::enterChats) }
    composable(AppDestination.THEME_MANAGEMENT.routePattern) {
        // hiltViewModel here is scoped to this back stack entry, so the view model lives as long
        // as the theme management screen does.
        val settingsViewModel: SettingsViewModel = hiltViewModel()
        ThemeManagementScreen(
            onBackClick = back,
            onCreateTheme = { navController.to(AppDestination.THEME_EDITOR) },
            onEditTheme = { navController.to(AppDestination.THEME_EDITOR, it.id) },
            onApplyTheme = { settingsViewModel.applyCustomTheme(it.id) },
        )
    }
    composable(AppDestination.APK_SHARING.routePattern) { ApkSharingScreen(onBackClick = back) }
    // themeId defaults to 0, so the create path, which passes no id, reads 0. The value is not
    // read in this block.
    composable(AppDestination.THEME_EDITOR.routePattern, arguments = listOf(navArgument("themeId") { type = NavType.LongType; defaultValue = 0L })) {
        ThemeEditorScreen(onBackClick = back)
    }
    composable(AppDestination.ANNOUNCE_DETAIL.routePattern) { entry ->
        AnnounceDetailScreen(
            destinationHash = entry.arguments!!.getString("destinationHash")!!,
            onBackClick = back,
            onStartChat = navController::openConversation,
            onStartCall = navController::openCall,
            onViewAnnounce = openAnnounce,
        )
    }
    composable(AppDestination.MESSAGE_DETAIL.routePattern) { entry ->
        MessageDetailScreen(messageId = entry.arguments!!.getString("messageId")!!, onBackClick = back)
    }
    composable(AppDestination.CALL_DETAILS.routePattern) {
        CallDetailsScreen(onBackClick = back, onCallAgain = navController::openCall, onViewPeer = openAnnounce)
    }
    composable(AppDestination.NEW_CALL.routePattern) {
        // A chosen mode is passed by enum name and turned back with valueOf in NEW_CALL_ENTRY. A
        // recent entry calls at once with no profile code.
        NewCallScreen(
            onBackClick = back,
            onModeSelected = { navController.to(AppDestination.NEW_CALL_ENTRY, it.name) },
            onRecentSelected = { navController.openCall(it.hash) },
        )
    }
    // The mode text must be a NewCallInputMode name; any other text makes valueOf throw.
    composable(AppDestination.NEW_CALL_ENTRY.routePattern) { entry ->
        NewCallHashEntryScreen(
            mode = NewCallInputMode.valueOf(entry.arguments!!.getString("mode")!!),
            onBackClick = back,
            // The entry screen goes, so its resolved lookup does not call again on return.
            onStartCall = {
                navController.navigate(AppDestination.VOICE_CALL.route(it)) {
                    popUpTo(AppDestination.NEW_CALL_ENTRY.routePattern) { inclusive = true }
                }
            },
        )
    }
    composable(AppDestination.INCOMING_CALL.routePattern) { entry ->
        val identityHash = entry.arguments!!.getString("identityHash")!!
        IncomingCallScreen(
            identityHash = identityHash,
            onCallAnswered = {
                navController.navigate(AppDestination.VOICE_CALL.route(identityHash)) {
                    // Answering replaces the incoming-call screen with the call, so going back
                    // from the call skips it. Declining only pops it.
                    popUpTo(AppDestination.INCOMING_CALL.routePattern) { inclusive = true }
                }
            },
            onCallDeclined = back,
        )
    }
    // identityHash is an undeclared path string. profileCode is an optional string turned into an
    // Int, and a missing or non-numeric value gives null.
    composable(AppDestination.VOICE_CALL.routePattern, arguments = stringArgs("profileCode")) { entry ->
        val args = entry.arguments!!
        VoiceCallScreen(identityHash = args.getString("identityHash")!!, profileCode = args.getString("profileCode")?.toIntOrNull(), onEndCall = back)
    }
    // The three ids are Int path arguments and deviceName is a required path string. pyxisVersion
    // is the only optional one.
    composable(
        AppDestination.USB_DEVICE_ACTION.routePattern,
        arguments =
            listOf("usbDeviceId", "vendorId", "productId").map { navArgument(it) { type = NavType.IntType } } +
                navArgument("deviceName") { type = NavType.StringType } + stringArgs("pyxisVersion"),
    ) { entry ->
        val args = entry.arguments!!
        UsbDeviceActionScreen(
            usbDeviceId = args.getInt("usbDeviceId"),
            vendorId = args.getInt("vendorId"),
            productId = args.getInt("productId"),
            deviceName = args.getString("deviceName")!!,
            pyxisVersion = args.getString("pyxisVersion"),
            onNavigateBack = back,
            onSetUpRNode = { id, vendor, product, name ->
                navController.navigate(AppDestination.RNODE_WIZARD.route(id, vendor, product, name)) {
                    // Each follow-up pops this action screen, so going back from the wizard,
                    // flasher or updater skips it. RNODE_WIZARD.route with four values leaves out
                    // the lora, frequency and interfaceId parts.
                    popUpTo(AppDestination.USB_DEVICE_ACTION.routePattern) { inclusive = true }
                }
            },
            onFlashFirmware = { id, tncConfigOnly ->
                navController.navigate(AppDestination.FLASHER.route(id, tncConfigOnly)) {
                    // FLASHER.route(id, tncConfigOnly) omits skipDetection, which then reads its
                    // false default.
                    popUpTo(AppDestination.USB_DEVICE_ACTION.routePattern) { inclusive = true }
                }
            },
            onUpdatePyxis = { id ->
                navController.navigate(AppDestination.PYXIS_UPDATER.route(null, id)) {
                    // PYXIS_UPDATER.route(null, id) drops packageUri and gives
                    // "pyxis_updater?deviceId=<id>".
                    popUpTo(AppDestination.USB_DEVICE_ACTION.routePattern) { inclusive = true }
                }
            },
        )
    }
    composable(
        AppDestination.FLASHER.routePattern,
        arguments =
            listOf(navArgument("usbDeviceId") { type = NavType.IntType; defaultValue = -1 }) +
                listOf("tncConfigOnly", "skipDetection").map { navArgument(it) { type = NavType.BoolType; defaultValue = false } },
    ) { entry ->
        val args = entry.arguments!!
        // Settings opens plain "flasher", so usbDeviceId takes its -1 default and becomes null
        // here, and both flags read false.
        FlasherScreen(
            onNavigateBack = back,
            preselectedUsbDeviceId = args.getInt("usbDeviceId").takeIf { it >= 0 },
            tncConfigOnly = args.getBoolean("tncConfigOnly"),
            skipDetection = args.getBoolean("skipDetection"),
        )
    }
    // destinationHash and peerName are required. threadId is null when the conversation is opened
    // without a thread.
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
        // A Pyxis package is passed as packageUri text with deviceId left out, so the updater
        // receives -1 and turns it into a null device.
        MessagingScreen(
            destinationHash = args.getString("destinationHash")!!,
            peerName = args.getString("peerName")!!,
            onBackClick = back,
            threadId = args.getString("threadId"),
            sharedTextViewModel = sharedTextViewModel,
            sharedImageViewModel = sharedImageViewModel,
            onPeerClick = openAnnounce,
            onViewMessageDetails = { navController.to(AppDestination.MESSAGE_DETAIL, it) },
            onVoiceCall = { telephonyHash, profileCode -> navController.openCall(telephonyHash, profileCode) },
            onUpdatePyxisPackage = { navController.to(AppDestination.PYXIS_UPDATER, it.toString()) },
        )
    }
    composable(
        AppDestination.PYXIS_UPDATER.routePattern,
        arguments = stringArgs("packageUri") + navArgument("deviceId") { type = NavType.IntType; defaultValue = -1 },
    ) { entry ->
        val args = entry.arguments!!
        // deviceId -1, its default, becomes null.
        PyxisUpdaterScreen(onNavigateBack = back, initialPackageUri = args.getString("packageUri"), initialDeviceId = args.getInt("deviceId").takeIf { it >= 0 })
    }
    composable(
        AppDestination.RNODE_WIZARD.routePattern,
        arguments =
            listOf(
                navArgument("usbDeviceId") { type = NavType.IntType; defaultValue = -1 },
                navArgument("vendorId") { type = NavType.IntType; defaultValue = -1 },
                navArgument("productId") { type = NavType.IntType; defaultValue = -1 },
                navArgument("interfaceId") { type = NavType.LongType; defaultValue = -1L },
            ) + stringArgs("deviceName", "loraFrequency", "lora"),
    ) { entry ->
        val args = entry.arguments!!
        // Only a USB device id of 0 or more counts. It alone selects the "usb" connection type and
        // lets vendor and product ids through; without it, those two are null.
        val usbDeviceId = args.getInt("usbDeviceId").takeIf { it >= 0 }
        // The lora text is split on commas and each part is trimmed and parsed. For example, "125,
        // 9" gives [125, 9]: the third getOrNull below yields null, and any part that is not a
        // number becomes null.
        val lora = args.getString("lora")?.split(',')?.map { it.trim().toIntOrNull() }
        // An interfaceId of -1 becomes null, and 0 or more is passed as editingInterfaceId. Both
        // finishing and going back just pop this screen.
        RNodeWizardScreen(
            editingInterfaceId = args.getLong("interfaceId").takeIf { it >= 0 },
            preselectedConnectionType = usbDeviceId?.let { "usb" },
            preselectedUsbDeviceId = usbDeviceId,
            preselectedUsbVendorId = args.getInt("vendorId").takeIf { usbDeviceId != null },
            preselectedUsbProductId = args.getInt("productId").takeIf { usbDeviceId != null },
            preselectedUsbDeviceName = args.getString("deviceName"),
            // "bandwidth,spreadingFactor,codingRate" of a discovered interface
            preselectedLoraFrequency = args.getString("loraFrequency")?.toLongOrNull(),
            preselectedLoraBandwidth = lora?.getOrNull(0),
            preselectedLoraSf = lora?.getOrNull(1),
            preselectedLoraCr = lora?.getOrNull(2),
            onNavigateBack = back,
            onComplete = back,
        )
    }
}
