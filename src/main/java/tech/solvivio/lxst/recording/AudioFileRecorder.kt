/*
 * Records audio files one at a time by passing each output file and config to a backend from the
 * factory; by default that backend is bound to the application context. start creates and starts a
 * backend, then publishes Recording with the clock time. stop or cancel then clears the backend
 * and moves the state to Finished, Failed or Idle. All three methods are synchronized on the
 * recorder, and the state flow is how callers observe progress.
 */
package tech.solvivio.lxst.recording

import android.content.Context
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import java.io.File

/**
 * The production [RecorderBackendFactory]: each backend is an [AndroidMediaRecorderBackend]
 * bound to the application context.
 */
private fun androidRecorderBackendFactory(context: Context): RecorderBackendFactory {
    // Backends keep the application context rather than the caller's context, which may be
    // shorter-lived.
    val appContext = context.applicationContext
    return RecorderBackendFactory { file, settings ->
        AndroidMediaRecorderBackend(appContext, file, settings)
    }
}

/**
 * Records audio files one at a time through the backends [backendFactory] makes; [state] follows
 * each recording from [RecorderState.Recording] to [RecorderState.Finished] or [RecorderState.Failed].
 */
class AudioFileRecorder(
    context: Context,
    private val backendFactory: RecorderBackendFactory = androidRecorderBackendFactory(context),
    private val clock: () -> Long = System::currentTimeMillis,
) {
    private var backend: RecorderBackend? = null
    private var format = AudioFileFormat.OGG_OPUS
    private val _state = MutableStateFlow<RecorderState>(RecorderState.Idle)
    val state: StateFlow<RecorderState> = _state.asStateFlow()

    @Synchronized
    fun start(
        outputFile: File,
        config: RecordingConfig = RecordingConfig(),
    ) {
        // Only Recording blocks a new start; Idle, Finished and Failed all allow one.
        if (_state.value is RecorderState.Recording) throw AudioRecordingException("A recording is already running")
        val started = backendFactory.create(outputFile, config)
        try {
            // If the backend fails to start, backend and format stay as they were, and the state
            // becomes Failed before the exception is rethrown.
            started.start()
        } catch (e: Exception) {
            _state.value = RecorderState.Failed(e.message ?: "error")
            throw e
        }
        // Set only after a successful start, so stop finds a running backend whenever the state is
        // Recording.
        backend = started
        format = config.format
        _state.value = RecorderState.Recording(outputFile, clock())
    }

    /** Ends the recording; its file holds the audio. */
    @Synchronized
    fun stop(): RecordedAudio {
        val recording = _state.value as? RecorderState.Recording ?: throw AudioRecordingException("No recording is running")
        val running = backend!!
        backend = null
        try {
            running.stop()
        } catch (e: AudioRecordingException) {
            // A failed stop deletes the partial file, so a Failed state leaves no output behind.
            recording.file.delete()
            _state.value = RecorderState.Failed(e.message ?: "error")
            throw e
        }
        // The duration is measured from the clock, not the file; for example, a start at 1000 and
        // a stop at 4500 give 3500 ms.
        val audio = RecordedAudio(recording.file, clock() - recording.startedAtMillis, recording.file.length(), format)
        _state.value = RecorderState.Finished(audio)
        return audio
    }

    /** Drops the running recording and its file. */
    @Synchronized
    fun cancel() {
        // With nothing running, the call only resets the state to Idle, even from Finished or
        // Failed.
        val recording = _state.value as? RecorderState.Recording
        backend?.release()
        backend = null
        recording?.file?.delete()
        _state.value = RecorderState.Idle
    }
}
