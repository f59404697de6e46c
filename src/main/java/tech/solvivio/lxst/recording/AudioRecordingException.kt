package tech.solvivio.lxst.recording

/**
 * Signals a failure while recording audio to a file.
 */
public class AudioRecordingException(message: String, cause: Throwable? = null) : IllegalStateException(message, cause)
