package network.columba.app.ui.screens

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import network.columba.app.ui.model.CodecProfile
import network.columba.app.viewmodel.MessagingViewModel

/**
 * [withContext] on IO so [MessagingViewModel.cancelActiveVoiceRecording] runs off the main thread.
 * Then [onVoiceCall] with [CodecProfile.code].
 */
internal suspend fun stopVoiceCallAndNotify(
    viewModel: MessagingViewModel,
    profile: CodecProfile,
    onVoiceCall: (Int) -> Unit,
) {
    withContext(Dispatchers.IO) {
        viewModel.cancelActiveVoiceRecording()
    }
    // Invoked only after cancelActiveVoiceRecording returns, back on the caller's dispatcher. If
    // cancelling throws, the callback is skipped.
    onVoiceCall(profile.code)
}
