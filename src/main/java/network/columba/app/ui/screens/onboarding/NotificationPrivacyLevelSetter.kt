package network.columba.app.ui.screens.onboarding

import network.columba.app.data.model.NotificationPrivacyLevel
import network.columba.app.viewmodel.OnboardingViewModel

/** Returns a callback that forwards a privacy-level choice to the view-model. */
internal fun notificationPrivacyLevelSetter(viewModel: OnboardingViewModel): (NotificationPrivacyLevel) -> Unit = viewModel::setNotificationPrivacyLevel
