/*
 * Wraps the onboarding view model as a String-to-Unit function that forwards each display name to
 * updateDisplayName.
 */
package network.columba.app.ui.screens.onboarding

import network.columba.app.viewmodel.OnboardingViewModel

internal class OnboardingDisplayNameReference(private val viewModel: OnboardingViewModel) :
    Function1<String, Unit> {
    override fun invoke(it: String) {
        viewModel.updateDisplayName(it)
    }
}
