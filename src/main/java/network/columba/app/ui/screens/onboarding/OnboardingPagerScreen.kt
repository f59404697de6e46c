/*
 * Shows onboarding as a horizontal pager whose page list comes from onboardingPages, with
 * crashReportingAvailable deciding which pages it holds. The pager's page and the view model's
 * currentPage are kept in step both ways by two keyed effects, so when either side moves the other
 * follows. Page callbacks write the user's choices into OnboardingViewModel. Skipping and the
 * finishing actions go through completeOnboarding with the matching callback. Battery-optimization
 * status is read once on entry and again on every resume.
 */
package network.columba.app.ui.screens.onboarding

import android.Manifest
import android.os.Build
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.runtime.DisposableEffect
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.compose.LocalLifecycleOwner
import androidx.compose.ui.res.stringResource
import androidx.hilt.navigation.compose.hiltViewModel
import kotlinx.coroutines.launch

import network.columba.app.R
import network.columba.app.ui.screens.onboarding.pages.CompletePage
import network.columba.app.ui.screens.onboarding.pages.ConnectivityPage
import network.columba.app.ui.screens.onboarding.pages.CrashReportingPage
import network.columba.app.ui.screens.onboarding.pages.IdentityPage
import network.columba.app.ui.screens.onboarding.pages.PermissionsPage
import network.columba.app.ui.screens.onboarding.pages.WelcomePage
import network.columba.app.viewmodel.DebugViewModel
import network.columba.app.viewmodel.OnboardingViewModel

/**
 * Kept at top level, so one lambda instance serves every recomposition of the skip button.
 */
private val onboardingSkipLabel: @Composable RowScope.() -> Unit = {
    Text(
        text = stringResource(R.string.onboarding_skip),
        color = MaterialTheme.colorScheme.onSurfaceVariant,
    )
}

/**
 * The onboarding pager: one page per [OnboardingPage], a skip button above it, the pager kept in
 * step with the view model's current page. Finishing (or skipping) completes onboarding.
 */
@Composable
fun OnboardingPagerScreen(
    onOnboardingComplete: () -> Unit,
    onShowQrCode: () -> Unit = {},
    onRestore: () -> Unit = onOnboardingComplete,
    crashReportingAvailable: Boolean = true,
    viewModel: OnboardingViewModel = hiltViewModel(),
    debugViewModel: DebugViewModel = hiltViewModel(),
) {
    val context = LocalContext.current
    val state = viewModel.state.collectAsState()
    // Keyed on the flag, so the page list is rebuilt only when crashReportingAvailable changes.
    val pages = remember(crashReportingAvailable) { onboardingPages(crashReportingAvailable) }
    // A stored page outside the list is clamped: with six pages, a saved page of 9 starts at index
    // 5 and a negative one at 0.
    val pagerState = rememberPagerState(initialPage = state.value.currentPage.coerceIn(0, pages.size - 1)) { pages.size }
    val scope = rememberCoroutineScope()
    // Shared by the skip button and the last page, so both finish through the view model before
    // onOnboardingComplete runs.
    val finish = { viewModel.completeOnboarding(onOnboardingComplete) }
    // "Enable" asks for the notification permission where the system has one; the answer is the stored choice.
    val notificationPermission = rememberLauncherForActivityResult(ActivityResultContracts.RequestPermission(), viewModel::setNotificationsEnabled)
    // Turning notifications off never prompts; only enabling on Android 13 or later goes through
    // the permission launcher.
    val enableNotifications: (Boolean) -> Unit = { enabled ->
        if (enabled && Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) notificationPermission.launch(Manifest.permission.POST_NOTIFICATIONS) else viewModel.setNotificationsEnabled(enabled)
    }
    // Reruns each time the visible page changes and reports it through updateOnboardingPage.
    LaunchedEffect(pagerState.currentPage) { updateOnboardingPage(viewModel, pagerState, pages, debugViewModel) }
    // Reruns when the view model's page changes and moves the pager to match through
    // scrollToCurrentState.
    LaunchedEffect(state.value.currentPage) { scrollToCurrentState(pagerState, state) }
    // Keyed on Unit, so it runs once when the screen enters composition.
    LaunchedEffect(Unit) { checkBatteryOptimizationStatus(viewModel, context) }
    val lifecycleOwner = LocalLifecycleOwner.current
    // Rechecked on return from the system's battery settings.
    DisposableEffect(lifecycleOwner) {
        // Launched in the screen's own scope, so a check still running is cancelled when the
        // screen leaves composition.
        val observer = LifecycleEventObserver { _, event -> if (event == Lifecycle.Event.ON_RESUME) scope.launch { checkBatteryOptimizationStatus(viewModel, context) } }
        lifecycleOwner.lifecycle.addObserver(observer)
        // The returned result gets both owner and observer, and runs when the effect leaves
        // composition or lifecycleOwner changes.
        OnboardingObserverDisposable(lifecycleOwner, observer)
    }

    Column(Modifier.fillMaxSize()) {
        Row(Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.End) {
            // getOrNull keeps an out-of-range page from throwing; skip is hidden only on the
            // COMPLETE page.
            if (pages.getOrNull(pagerState.currentPage) != OnboardingPage.COMPLETE) {
                TextButton(onClick = finish, content = onboardingSkipLabel)
            }
        }
        // Swiping is off, so pages move only through the next and back callbacks and the sync
        // effects.
        HorizontalPager(state = pagerState, modifier = Modifier.weight(1f), userScrollEnabled = false) { index ->
            val next: () -> Unit = { scope.launch { scrollToNextPage(pagerState, index) } }
            val back: () -> Unit = { scope.launch { scrollToPreviousPage(pagerState, index) } }
            when (pages[index]) {
                OnboardingPage.WELCOME -> WelcomePage(onGetStarted = next, onRestore = onRestore)
                OnboardingPage.IDENTITY ->
                    IdentityPage(state.value.displayName, OnboardingDisplayNameReference(viewModel), back, next)
                OnboardingPage.CONNECTIVITY -> ConnectivityPage(back, next)
                OnboardingPage.PERMISSIONS ->
                    PermissionsPage(
                        state.value.notificationsEnabled, enableNotifications, state.value.notificationPrivacyLevel, notificationPrivacyLevelSetter(viewModel),
                        state.value.batteryOptimizationExempt, back, next,
                    )
                OnboardingPage.CRASH_REPORTING ->
                    CrashReportingPage(state.value.crashReportingEnabled, crashReportingSetter(viewModel), back, next)
                // The first action completes onboarding and then calls onShowQrCode. The second
                // takes the plain finish path.
                OnboardingPage.COMPLETE -> CompletePage(state.value.isSaving, { viewModel.completeOnboarding(onShowQrCode) }, finish)
            }
        }
    }
}
