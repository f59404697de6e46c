/*
 * Suspends until the view model returns a recommended codec profile, writes it into the given
 * Compose state, then sets the probing flag to false.
 */
package network.columba.app.ui.screens

import androidx.compose.runtime.MutableState
import network.columba.app.ui.model.CodecProfile
import network.columba.app.viewmodel.MessagingViewModel

/**
 * Copies [MessagingViewModel.getRecommendedCodecProfile] into state and clears [isProbingLinkSpeed].
 */
internal suspend fun probeRecommendedCodecProfile(
    viewModel: MessagingViewModel,
    recommendedCodecProfile: MutableState<CodecProfile>,
    isProbingLinkSpeed: MutableState<Boolean>,
) {
    recommendedCodecProfile.value = viewModel.getRecommendedCodecProfile()
    // Runs only after the profile is stored, so a throwing probe leaves the flag true.
    isProbingLinkSpeed.value = false
}
