/*
 * Builds the app's single navigation host, the bottom bar of the user's chosen tabs, and the
 * effects that drive it. Onboarding state, the identity-unlock flag, enabled interfaces, the tab
 * setting and the call state are collected from repositories and telephony. They feed effects
 * through shared state holders: a start route, a graph-ready flag, an answering-call flag, a last
 * route, a sheet flag and a back-press flag. Nothing below the start-route check runs until a
 * start route exists. Pending navigations wait for the graph-ready flag, then pass through
 * openPendingNavigation, which maps each target to a route and either switches tab or pushes the
 * route.
 */
package network.columba.app.navigation

import android.widget.Toast
import androidx.activity.compose.BackHandler
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Icon
import androidx.compose.material3.NavigationBar
import androidx.compose.material3.NavigationBarItem
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.NavGraph.Companion.findStartDestination
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.currentBackStackEntryAsState
import androidx.navigation.compose.rememberNavController
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import network.columba.app.ColumbaNavigationPermissionCheck
import network.columba.app.GraphReadyNavigation
import network.columba.app.IncomingCallNavigation
import network.columba.app.IncomingCallRetrigger
import network.columba.app.PendingNavigation
import network.columba.app.Screen
import network.columba.app.collectUsbDetachEvents
import network.columba.app.identityUnlockRedirectEffect
import network.columba.app.repository.InterfaceRepository
import network.columba.app.repository.SettingsRepository
import network.columba.app.resetBackPressedOnce
import network.columba.app.rns.api.RnsTelephony
import network.columba.app.rns.api.model.InterfaceConfig
import network.columba.app.rns.host.ble.util.BlePermissionManager
import network.columba.app.routeTrackingEffect
import network.columba.app.startDestinationEffect
import network.columba.app.ui.components.BlePermissionBottomSheet
import network.columba.app.viewmodel.OnboardingViewModel
import network.columba.app.viewmodel.SharedImageViewModel
import network.columba.app.viewmodel.SharedTextViewModel

/**
 * The app's navigation: one NavHost over every route, the bottom bar of the chosen tabs, and the
 * effects that pick the start screen, present incoming calls, follow deep links and USB detaches.
 */
@Composable
fun ColumbaNavigation(
    settingsRepository: SettingsRepository,
    interfaceRepository: InterfaceRepository,
    telephony: RnsTelephony,
    pendingNavigation: MutableState<PendingNavigation?>,
    detachedUsbDeviceEvents: Flow<Int>,
    onExit: () -> Unit,
) {
    val context = LocalContext.current
    val lifecycleOwner = LocalLifecycleOwner.current
    val navController = rememberNavController()
    val onboardingViewModel: OnboardingViewModel = hiltViewModel()
    val sharedTextViewModel: SharedTextViewModel = viewModel()
    val sharedImageViewModel: SharedImageViewModel = viewModel()

    val onboardingState = onboardingViewModel.state.collectAsState()
    val needsIdentityUnlock = settingsRepository.needsIdentityUnlockFlow.collectAsState(false)
    // True when any enabled interface is an AndroidBLE config; false until the repository first
    // emits.
    val hasEnabledBluetoothInterface =
        remember { interfaceRepository.enabledInterfaces.map { list -> list.any { it is InterfaceConfig.AndroidBLE } } }
            .collectAsState(false)
    // remember keeps one mapped flow across recompositions, so collection is not restarted each
    // time. An unset setting becomes an empty string, which sanitize turns into the default list;
    // NavTab.DEFAULT also shows before the first emission.
    val bottomTabs by remember { settingsRepository.bottomNavTabsFlow.map { NavTab.sanitize(it ?: "") } }
        .collectAsState(NavTab.DEFAULT)
    val callState = telephony.callState.collectAsState()

    // Null until startDestinationEffect stores a route; the early return below waits on it.
    val startDestination = remember { mutableStateOf<String?>(null) }
    // Set by the graph-ready effect that is keyed on the route; pending navigation and the
    // incoming-call retrigger wait until it is true.
    val graphReady = remember { mutableStateOf(false) }
    // Set true when an AnswerCall target is opened; while true, shouldPresentIncomingCall returns
    // false.
    val isAnsweringCall = remember { mutableStateOf(false) }
    val lastRoute = remember { mutableStateOf<String?>(null) }
    // Shows the BLE permission sheet; cleared when the permission result arrives or the sheet is
    // dismissed.
    val showPermissionBottomSheet = remember { mutableStateOf(false) }
    // Raised by the first back press on a tab root; its change re-keys the effect that resets it.
    val backPressedOnce = remember { mutableStateOf(false) }

    LaunchedEffect(onboardingState.value, needsIdentityUnlock.value) {
        startDestinationEffect(onboardingState, startDestination, needsIdentityUnlock)
    }
    // Until a start route exists, this composition stops here and renders nothing, because NavHost
    // needs its start route at creation. Reading the state makes the stored route trigger
    // recomposition.
    val start = startDestination.value ?: return

    // Null before the back stack has an entry; it is read as state, so every navigation recomposes
    // and re-keys the route-keyed effects.
    val currentRoute = navController.currentBackStackEntryAsState().value?.destination?.route
    LaunchedEffect(currentRoute) { GraphReadyNavigation(currentRoute, graphReady)() }
    // This is keyed only on graphReady, so it runs when the flag changes, with whatever route is
    // current at that moment.
    LaunchedEffect(graphReady.value) {
        IncomingCallRetrigger(telephony, currentRoute, context, navController, graphReady, isAnsweringCall)()
    }
    // Runs again on every call-state change, passing the answering flag so an answered call is not
    // presented again.
    LaunchedEffect(callState.value) {
        IncomingCallNavigation(currentRoute, context, navController, callState, isAnsweringCall)()
    }
    LaunchedEffect(currentRoute, onboardingState.value, needsIdentityUnlock.value) {
        identityUnlockRedirectEffect(navController, startDestination, onboardingState, needsIdentityUnlock)
    }
    // rememberNavController returns the same controller across recompositions, so this and the USB
    // effect start once and end only when the composable leaves.
    LaunchedEffect(navController) {
        routeTrackingEffect(navController, sharedTextViewModel, sharedImageViewModel, lastRoute)
    }
    LaunchedEffect(navController) { collectUsbDetachEvents(detachedUsbDeviceEvents, navController) }
    // Re-checked when onboarding completes or a BLE interface is enabled or disabled; it may raise
    // the permission sheet.
    LaunchedEffect(onboardingState.value.hasCompletedOnboarding, hasEnabledBluetoothInterface.value) {
        ColumbaNavigationPermissionCheck(
            lifecycleOwner,
            context,
            onboardingState,
            hasEnabledBluetoothInterface,
            showPermissionBottomSheet,
        )()
    }
    LaunchedEffect(backPressedOnce.value) { resetBackPressedOnce(backPressedOnce) }
    // A target that arrives before the graph is ready stays stored; when graphReady later turns
    // true, the effect is re-launched and opens it.
    LaunchedEffect(pendingNavigation.value, graphReady.value) {
        val target = pendingNavigation.value
        if (target != null && graphReady.value) {
            // Clearing the target first means the effect, re-keyed by this change, sees null and
            // cannot open the same target twice.
            pendingNavigation.value = null
            openPendingNavigation(navController, target, sharedTextViewModel, sharedImageViewModel, isAnsweringCall)
        }
    }

    // The sheet closes once the system request returns, whatever was granted.
    val blePermissionRequest =
        rememberLauncherForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) { showPermissionBottomSheet.value = false }
    if (showPermissionBottomSheet.value) {
        BlePermissionBottomSheet(
            onRequestPermissions = { blePermissionRequest.launch(BlePermissionManager.requiredPermissions.toTypedArray()) },
            onDismiss = { showPermissionBottomSheet.value = false },
        )
    }

    // Sub-screens are not tab roots, so they get no bottom bar, and back presses there are left to
    // normal back-stack handling.
    val isTabRoute = bottomTabs.any { it.screen.route == currentRoute }
    // On a tab root, a first back press warns and a second within two seconds leaves the app.
    BackHandler(enabled = isTabRoute) {
        if (backPressedOnce.value) {
            onExit()
        } else {
            // Only a second press arriving before resetBackPressedOnce clears the flag reaches
            // onExit.
            backPressedOnce.value = true
            Toast.makeText(context, "Press back again to exit", Toast.LENGTH_SHORT).show()
        }
    }

    // The scaffold padding is applied to the NavHost so that screens are laid out clear of the
    // bottom bar.
    Scaffold(
        bottomBar = {
            if (isTabRoute) {
                NavigationBar {
                    // Tabs appear in sanitized order, so Chats comes first and Settings last.
                    bottomTabs.forEach { tab ->
                        NavigationBarItem(
                            selected = currentRoute == tab.screen.route,
                            onClick = { navController.navigateToTab(tab.screen) },
                            icon = { Icon(tab.screen.icon, contentDescription = null) },
                            label = { Text(tab.screen.title) },
                        )
                    }
                }
            }
        },
    ) { padding ->
        NavHost(navController, startDestination = start, modifier = Modifier.padding(padding)) {
            // One graph holds every route; the shared text and image view models are passed in so
            // screens use the same instances as the pending-navigation code.
            columbaGraph(navController, sharedTextViewModel, sharedImageViewModel)
        }
    }
}

/** The saved-state key of an lxma:// link waiting for the Contacts screen. */
internal const val LXMA_LINK_KEY = "lxmaUrl"

/** Tabs keep one copy each on the back stack, with the graph's start below them. */
fun NavHostController.navigateToTab(screen: Screen) {
    // Example: with the stack start > Chats > Messaging, tapping Contacts pops to the start and
    // saves Chats' entries, leaving start > Contacts. Tapping Chats again restores Messaging on
    // top.
    navigate(screen.route) {
        popUpTo(graph.findStartDestination().id) { saveState = true }
        // Re-selecting the tab already on top does not push a second copy.
        launchSingleTop = true
        restoreState = true
    }
}

/**
 * Resolves a pending target to a destination and a concrete route, storing any shared payload or
 * answering flag while it chooses. Those side effects happen before the graph check, so they still
 * occur when the target is dropped.
 */
private fun openPendingNavigation(
    navController: NavHostController,
    target: PendingNavigation,
    sharedTextViewModel: SharedTextViewModel,
    sharedImageViewModel: SharedImageViewModel,
    isAnsweringCall: MutableState<Boolean>,
) {
    val (destination, route) =
        when (target) {
            is PendingNavigation.Conversation ->
                AppDestination.MESSAGING to AppDestination.MESSAGING.route(target.destinationHash, target.peerName, target.threadIdHex)
            is PendingNavigation.SharedText -> {
                // The text is kept in the shared view model that columbaGraph and
                // routeTrackingEffect also receive; navigation itself carries only the Chats
                // route.
                sharedTextViewModel.setText(target.text)
                AppDestination.CHATS to Screen.Chats.route
            }
            is PendingNavigation.SharedImage -> {
                sharedImageViewModel.setImages(target.uris)
                AppDestination.CHATS to Screen.Chats.route
            }
            is PendingNavigation.RNodeWizardWithUsb ->
                AppDestination.RNODE_WIZARD to
                    AppDestination.RNODE_WIZARD.route(target.usbDeviceId, target.vendorId, target.productId, target.deviceName)
            is PendingNavigation.UsbDeviceAction ->
                AppDestination.USB_DEVICE_ACTION to
                    AppDestination.USB_DEVICE_ACTION.route(target.usbDeviceId, target.vendorId, target.productId, target.deviceName, target.pyxisVersion)
            is PendingNavigation.IncomingCall ->
                AppDestination.INCOMING_CALL to AppDestination.INCOMING_CALL.route(target.identityHash)
            is PendingNavigation.AnswerCall -> {
                // Raised before the voice-call screen opens, so the incoming-call effects do not
                // present the same call on top of it.
                isAnsweringCall.value = true
                AppDestination.VOICE_CALL to AppDestination.VOICE_CALL.route(target.identityHash)
            }
            is PendingNavigation.AnnounceDetail ->
                AppDestination.ANNOUNCE_DETAIL to AppDestination.ANNOUNCE_DETAIL.route(target.destinationHash)
            is PendingNavigation.InterfaceStats ->
                AppDestination.INTERFACE_STATS to AppDestination.INTERFACE_STATS.route(target.interfaceId)
            is PendingNavigation.AddContact -> AppDestination.CONTACTS to Screen.Contacts.route
            is PendingNavigation.ImportIdentityFromText ->
                AppDestination.IDENTITY_MANAGER to AppDestination.IDENTITY_MANAGER.route(target.base32Text)
            is PendingNavigation.DirectFlash ->
                AppDestination.FLASHER to AppDestination.FLASHER.route(target.usbDeviceId)
        }
    // A target whose screen is not in the graph yet is dropped instead of failing the navigation.
    if (destination == null || navController.graph.findNode(destination.routePattern) == null) {
        // The target was already cleared from pendingNavigation, so a dropped target is only
        // logged and is not retried.
        android.util.Log.w("ColumbaNavigation", "No screen for $target")
    } else if (destination == AppDestination.CHATS) {
        // Shared text and images go through the tab switch, which avoids stacking a second Chats
        // entry.
        navController.navigateToTab(Screen.Chats)
    } else if (target is PendingNavigation.AddContact) {
        // The route computed above is ignored here; Contacts is reached as a tab. Because navigate
        // runs synchronously, the current entry is Contacts when the link is stored.
        navController.navigateToTab(Screen.Contacts)
        // The link waits on the Contacts entry until its screen has handled it.
        navController.currentBackStackEntry?.savedStateHandle?.set(LXMA_LINK_KEY, target.lxmaUrl)
    } else {
        // All other targets push their concrete route onto the current stack.
        navController.navigate(route)
    }
}
