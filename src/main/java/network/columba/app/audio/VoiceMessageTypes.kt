package network.columba.app.audio

import java.io.File
import network.columba.app.ui.model.AudioAttachmentMode
import tech.solvivio.lxst.recording.AudioFileFormat
import tech.solvivio.lxst.recording.RecordedAudio
import tech.solvivio.lxst.recording.RecorderState

/** How a voice message is recorded. */
enum class VoiceMessageFormat(val fileFormat: AudioFileFormat, val wireMode: Int) {
    OPUS(AudioFileFormat.OGG_OPUS, AudioAttachmentMode.AM_OPUS_OGG.wireValue),
}

/**
 * The recorder's state, the file of the recording in progress, if any, and the finished recording
 * chosen to be sent with the next message.
 */
data class VoiceMessageRecordingState(
    val recorderState: RecorderState = RecorderState.Idle,
    val activeRecordingFile: File? = null,
    val selectedRecording: RecordedAudio? = null,
    val selectedFormat: VoiceMessageFormat? = null,
)

/** What the voice-message player shows for the message [messageKey]. */
data class VoiceMessagePlayerState(
    val messageKey: String? = null,
    val isPlaying: Boolean = false,
    val positionMs: Int = 0,
    val durationMs: Int = 0,
    val errorLabel: String = "",
)

/** Facts about a voice message shown before it is played. */
data class VoiceMessageMetadata(
    val durationMs: Long,
    val waveform: List<Float> = emptyList(),
)

/** The platform player a voice message plays through. */
interface VoicePlaybackEngine {
    fun setDataSource(path: String)

    suspend fun setDataSource(file: File) = setDataSource(file.absolutePath)

    fun setOnPreparedListener(listener: (VoicePlaybackEngine) -> Unit)

    fun setOnCompletionListener(listener: (VoicePlaybackEngine) -> Unit)

    fun setOnErrorListener(listener: () -> Unit)

    fun prepareAsync()

    fun start()

    fun isPlaying(): Boolean

    fun getDurationMs(): Int

    fun getCurrentPositionMs(): Int

    fun release()
}

val VoicePlaybackEngine.durationMs: Int get() = getDurationMs()
