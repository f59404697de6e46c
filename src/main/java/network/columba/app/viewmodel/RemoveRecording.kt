/*
 * Removes a recording through the view model's voice recorder and returns that recorder's Boolean
 * result.
 */
package network.columba.app.viewmodel

import tech.solvivio.lxst.recording.RecordedAudio

internal suspend fun MessagingViewModel.removeRecording(recording: RecordedAudio): Boolean = voiceMessageRecorder.removeSelected(recording)
