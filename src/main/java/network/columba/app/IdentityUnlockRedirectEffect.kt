package network.columba.app

import android.util.Log
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.navigation.NavHostController
import network.columba.app.ui.screens.onboarding.OnboardingState

/**
 * Redirects to IdentityUnlock when onboarding is complete but identity key decryption failed.
 * Waits until the start destination is set and the current destination is known.
 */
suspend fun identityUnlockRedirectEffect(
    navController: NavHostController,
    startDestination: MutableState<String?>,
    onboardingState: State<OnboardingState>,
    needsIdentityUnlock: State<Boolean>,
) {
    if (startDestination.value == null) return
    // No current destination yet means the graph is not ready, so nothing is redirected.
    val currentRoute = navController.currentDestination ?: return
    if (!onboardingState.value.hasCompletedOnboarding) return
    if (!needsIdentityUnlock.value) return
    // Skips the redirect when already on IdentityUnlock.
    if (currentRoute.route == Screen.IdentityUnlock.route) return
    Log.d("ColumbaNavigation", "Redirecting to IdentityUnlock (key decryption failed)")
    navController.navigate(Screen.IdentityUnlock.route) {
        // Pops everything up to and including the start destination, so back does not return
        // behind IdentityUnlock.
        popUpTo(navController.graph.startDestinationId) { inclusive = true }
    }
}
