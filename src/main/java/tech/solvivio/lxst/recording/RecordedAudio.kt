package tech.solvivio.lxst.recording

import java.io.File

/**
 * The result of a finished recording: the output [file], its duration and size, and its [format].
 */
data class RecordedAudio(
    val file: File,
    val durationMillis: Long,
    val sizeBytes: Long,
    val format: AudioFileFormat = AudioFileFormat.OGG_OPUS,
)
