package network.columba.app.audio

import java.io.File
import tech.solvivio.lxst.recording.AudioFileFormat
import tech.solvivio.lxst.recording.RecorderState

/** How a voice message is recorded. */
enum class VoiceMessageFormat(val fileFormat: AudioFileFormat) {
    OPUS(AudioFileFormat.OGG_OPUS),
}

/** The recorder's state and the file of the recording in progress, if any. */
data class VoiceMessageRecordingState(
    val recorderState: RecorderState = RecorderState.Idle,
    val activeRecordingFile: File? = null,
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
