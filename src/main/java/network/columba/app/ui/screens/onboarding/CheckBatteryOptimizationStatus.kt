package network.columba.app.ui.screens.onboarding

import android.content.Context
import network.columba.app.viewmodel.OnboardingViewModel

/**
 * Asks the view-model to check the battery optimization status.
 */
internal suspend fun checkBatteryOptimizationStatus(
    viewModel: OnboardingViewModel,
    context: Context,
) {
    // Suspends until the view-model's check returns; context is passed straight through.
    viewModel.checkBatteryOptimizationStatus(context)
}
