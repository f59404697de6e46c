package network.columba.app.ui.screens

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import network.columba.app.ui.screens.onboarding.OnboardingPagerScreen

/**
 * The first-run route: the onboarding pager, which completes onboarding and then calls [onOnboardingComplete],
 * or leads to [onRestoreFromBackup] to restore an identity from a backup instead.
 */
@Composable
fun WelcomeScreen(
    onOnboardingComplete: () -> Unit,
    onShowQrCode: () -> Unit = {},
    onRestoreFromBackup: () -> Unit = onOnboardingComplete,
) {
    Surface(Modifier.fillMaxSize()) {
        Box(Modifier.fillMaxSize()) {
            OnboardingPagerScreen(onOnboardingComplete = onOnboardingComplete, onShowQrCode = onShowQrCode, onRestore = onRestoreFromBackup)
        }
    }
}
