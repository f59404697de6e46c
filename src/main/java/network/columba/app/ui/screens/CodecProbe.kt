package network.columba.app.ui.screens

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import network.columba.app.ui.model.CodecProfile
import network.columba.app.viewmodel.CallDetailsState
import network.columba.app.viewmodel.CallDetailsViewModel

/**
 * Probe the recommended codec profile for the current peer.
 *
 * Only probes while the codec selection dialog is shown. Looks up the remote identity
 * hash from the record already loaded in the UI state and asks the ViewModel for
 * the recommended profile.
 */
suspend fun probeRecommendedCodec(
    showCodecDialog: MutableState<Boolean>,
    recommendedProfile: MutableState<CodecProfile?>,
    codecProbeInProgress: MutableState<Boolean>,
    callDetailsState: State<CallDetailsState>,
    viewModel: CallDetailsViewModel,
) {
    // When the dialog is hidden, clear the progress flag so no stale spinner remains.
    if (!showCodecDialog.value) {
        codecProbeInProgress.value = false
        return
    }

    // Drop any earlier recommendation so an old profile is not shown while this probe runs.
    recommendedProfile.value = null
    codecProbeInProgress.value = true

    val identityHash = callDetailsState.value.record?.remoteIdentityHash
    // Without a loaded record there is nothing to probe, so clear the flag.
    if (identityHash == null) {
        codecProbeInProgress.value = false
        return
    }

    recommendedProfile.value = viewModel.getRecommendedCodecProfile(identityHash)
    codecProbeInProgress.value = false
}
