package network.columba.app.ui.screens.onboarding

import network.columba.app.viewmodel.OnboardingViewModel

/**
 * Returns a callback that forwards the crash reporting opt-in state to
 * the [OnboardingViewModel].
 */
internal fun crashReportingSetter(viewModel: OnboardingViewModel): (Boolean) -> Unit = viewModel::setCrashReportingEnabled
