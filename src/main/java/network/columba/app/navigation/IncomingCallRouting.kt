package network.columba.app.navigation

import androidx.navigation.NavHostController
import network.columba.app.rns.api.model.CallState

/** An incoming call opens its screen unless it is being answered or a call screen is already up. */
fun shouldPresentIncomingCall(
    state: CallState.Incoming,
    currentRoute: String?,
    isAnsweringCall: Boolean,
): Boolean {
    if (isAnsweringCall) return false
    val onCallScreen =
        currentRoute == AppDestination.INCOMING_CALL.routePattern ||
            currentRoute == AppDestination.VOICE_CALL.routePattern
    return !onCallScreen
}

fun navigateToIncomingCall(
    navController: NavHostController,
    route: String,
) {
    navController.navigate(route) { launchSingleTop = true }
}
