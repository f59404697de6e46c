package network.columba.app

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import network.columba.app.ui.screens.onboarding.OnboardingState

/**
 * Waits for onboarding state to load, then sets the navigation start destination once. Routes
 * directly to IdentityUnlock if onboarding completed but key decryption failed; otherwise Chats
 * (onboarded) or Welcome (first-run).
 */
suspend fun startDestinationEffect(
    onboardingState: State<OnboardingState>,
    startDestination: MutableState<String?>,
    needsIdentityUnlock: State<Boolean>,
) {
    // Nothing is chosen until the onboarding values have loaded.
    if (onboardingState.value.isLoading) return
    // Set only once; later state changes never move the start destination.
    if (startDestination.value != null) return
    startDestination.value =
        when {
            !onboardingState.value.hasCompletedOnboarding -> Screen.Welcome.route
            // Reached only when onboarding is complete.
            needsIdentityUnlock.value -> Screen.IdentityUnlock.route
            onboardingState.value.hasCompletedOnboarding -> Screen.Chats.route
            else -> Screen.Welcome.route
        }
}
