package network.columba.app

import androidx.compose.runtime.MutableState
import androidx.navigation.NavHostController
import network.columba.app.viewmodel.SharedImageViewModel
import network.columba.app.viewmodel.SharedTextViewModel

/**
 * Tracks the previous back stack route and clears shared content ViewModels when the user
 * navigates away from the Chats or Contacts tab without assigning a destination.
 */
suspend fun routeTrackingEffect(
    navController: NavHostController,
    sharedTextViewModel: SharedTextViewModel,
    sharedImageViewModel: SharedImageViewModel,
    lastRoute: MutableState<String?>,
) {
    // Suspends until the caller is cancelled. The caller owns lastRoute, so a new collector starts
    // from the last stored route, not null.
    navController.currentBackStackEntryFlow.collect(
        RouteTrackingCollector(sharedTextViewModel, sharedImageViewModel, lastRoute),
    )
}
