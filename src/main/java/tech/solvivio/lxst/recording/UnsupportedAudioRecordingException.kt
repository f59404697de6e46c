/*
 * Declares an internal recording exception carrying only a message string.
 */
package tech.solvivio.lxst.recording

/**
 * Callers catching UnsupportedOperationException also catch this type.
 */
internal class UnsupportedAudioRecordingException(message: String) :
    UnsupportedOperationException(message)
