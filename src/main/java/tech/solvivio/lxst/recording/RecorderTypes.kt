/*
 * Describes how recordings are made and the states they pass through, and records them with the
 * platform MediaRecorder. A backend's start builds one MediaRecorder from RecordingConfig and
 * keeps it only after prepare and start succeed. On any failure it releases that recorder. stop
 * stops and then always releases it. release can be called at any time, and a repeat call does
 * nothing.
 */
package tech.solvivio.lxst.recording

import android.content.Context
import android.media.MediaRecorder
import java.io.File

/** Container and encoding of a recorded file. */
enum class AudioFileFormat(val extension: String, val mimeType: String) {
    OGG_OPUS("ogg", "audio/ogg"),
    M4A_AAC("m4a", "audio/mp4"),
}

/** How one recording is made. */
data class RecordingConfig(
    val format: AudioFileFormat = AudioFileFormat.OGG_OPUS,
    val sampleRate: Int = 48_000,
    val bitRate: Int = 32_000,
    val channels: Int = 1,
    val maxDurationMillis: Long = 0L,
)

sealed class RecorderState {
    data object Idle : RecorderState()

    data class Recording(val file: File, val startedAtMillis: Long) : RecorderState()

    data class Finished(val recording: RecordedAudio) : RecorderState()

    data class Failed(val message: String) : RecorderState()
}

/** Writes one recording to its file; made by a [RecorderBackendFactory]. */
interface RecorderBackend {
    fun start()

    /** Ends the recording and closes the file. */
    fun stop()

    fun release()
}

/** [RecorderBackend] over the platform [MediaRecorder], from the microphone. */
class AndroidMediaRecorderBackend(
    private val context: Context,
    private val outputFile: File,
    private val config: RecordingConfig,
) : RecorderBackend {
    private var recorder: MediaRecorder? = null

    override fun start() {
        val r = MediaRecorder(context)
        try {
            r.setAudioSource(MediaRecorder.AudioSource.MIC)
            // MediaRecorder needs the audio source before the output format and the encoder after
            // it. The output file must be set before prepare.
            when (config.format) {
                AudioFileFormat.OGG_OPUS -> {
                    r.setOutputFormat(MediaRecorder.OutputFormat.OGG)
                    r.setAudioEncoder(MediaRecorder.AudioEncoder.OPUS)
                }
                AudioFileFormat.M4A_AAC -> {
                    r.setOutputFormat(MediaRecorder.OutputFormat.MPEG_4)
                    r.setAudioEncoder(MediaRecorder.AudioEncoder.AAC)
                }
            }
            r.setAudioSamplingRate(config.sampleRate)
            r.setAudioEncodingBitRate(config.bitRate)
            r.setAudioChannels(config.channels)
            // A limit is set only for a positive value; zero, the default, sets none.
            if (config.maxDurationMillis > 0) r.setMaxDuration(config.maxDurationMillis.toInt())
            r.setOutputFile(outputFile.absolutePath)
            r.prepare()
            r.start()
            // The recorder is stored only after start succeeds, so stop after a failed start
            // returns without doing anything.
            recorder = r
        } catch (e: Exception) {
            // Releases the partly configured recorder before rethrowing, with the target file
            // named in the message.
            r.release()
            throw AudioRecordingException("Could not start recording to $outputFile", e)
        }
    }

    override fun stop() {
        val r = recorder ?: return
        try {
            // MediaRecorder.stop throws RuntimeException when no valid audio was recorded. This is
            // rethrown as AudioRecordingException, and finally still releases the recorder.
            r.stop()
        } catch (e: RuntimeException) {
            throw AudioRecordingException("Recording stopped before any audio was captured", e)
        } finally {
            release()
        }
    }

    override fun release() {
        // Clearing the field makes a second release, or a later stop, do nothing.
        recorder?.release()
        recorder = null
    }
}
