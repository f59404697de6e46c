package network.columba.app.audio

import android.content.Context
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.withContext
import tech.solvivio.lxst.recording.AudioFileRecorder
import tech.solvivio.lxst.recording.RecordedAudio
import tech.solvivio.lxst.recording.RecordingConfig
import java.io.File

/**
 * Records voice messages into the cache: a finished recording stays selected for the next message
 * until it is sent or removed.
 */
class VoiceMessageRecorder(
    context: Context,
    private val recorder: AudioFileRecorder = AudioFileRecorder(context.applicationContext ?: context),
) {
    private val dir = File((context.applicationContext ?: context).cacheDir, "voice_messages")
    private var format: VoiceMessageFormat? = null
    private val _state = MutableStateFlow(VoiceMessageRecordingState())
    val state: StateFlow<VoiceMessageRecordingState> = _state.asStateFlow()

    /** Starts recording in [format], up to [maxDurationMillis] (0: no limit); returns the file. */
    @Synchronized
    fun start(
        format: VoiceMessageFormat,
        maxDurationMillis: Long = 0L,
    ): File {
        dir.mkdirs()
        val file = File.createTempFile("voice_", ".${format.fileFormat.extension}", dir)
        try {
            recorder.start(file, RecordingConfig(format = format.fileFormat, maxDurationMillis = maxDurationMillis))
        } catch (e: Exception) {
            file.delete()
            _state.value = _state.value.copy(recorderState = recorder.state.value, activeRecordingFile = null)
            throw e
        }
        this.format = format
        _state.value = _state.value.copy(recorderState = recorder.state.value, activeRecordingFile = file)
        return file
    }

    /** Ends the recording and selects it for the next message, in place of any earlier one. */
    @Synchronized
    fun stop(): RecordedAudio {
        val audio =
            try {
                recorder.stop()
            } finally {
                _state.value = _state.value.copy(recorderState = recorder.state.value, activeRecordingFile = null)
            }
        _state.value.selectedRecording?.file?.delete()
        _state.value = _state.value.copy(selectedRecording = audio, selectedFormat = format)
        return audio
    }

    /** Drops the recording in progress. */
    @Synchronized
    fun cancel() {
        recorder.cancel()
        _state.value = _state.value.copy(recorderState = recorder.state.value, activeRecordingFile = null)
    }

    /** Removes the selected recording when it is [expected] (or any, for null); false when it was not. */
    suspend fun removeSelected(expected: RecordedAudio?): Boolean {
        val selected =
            synchronized(this) {
                val current = _state.value.selectedRecording ?: return false
                if (expected != null && expected != current) return false
                _state.value = _state.value.copy(selectedRecording = null, selectedFormat = null)
                current
            }
        withContext(Dispatchers.IO) { selected.file.delete() }
        return true
    }
}
