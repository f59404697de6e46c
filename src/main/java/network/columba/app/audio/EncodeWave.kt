package network.columba.app.audio

import java.io.BufferedOutputStream
import java.io.File
import java.io.FileOutputStream
import kotlin.jvm.internal.Ref

/**
 * Decodes a Codec2 file into a temporary wave file in the cache directory.
 * The temporary file is stored in [unownedFile] so it can be deleted later.
 */
class EncodeWave(
    private val source: File,
    private val player: VoiceMessagePlayer,
    private val unownedFile: Ref.ObjectRef<File>,
    private val mode: Int,
) {
    operator fun invoke(): File {
        // Read first, so an unreadable source creates no temp file.
        val sourceBytes = source.readBytes()
        val wave = File.createTempFile("voice_preview_", ".wav", player.appContext.cacheDir)
        // Stored before writing, so a failed decode or write still leaves the partial file
        // reachable for deletion.
        unownedFile.element = wave
        BufferedOutputStream(FileOutputStream(wave), 8192).use { out ->
            player.codec2Codec.writeWave(
                player.codec2Codec.decode(sourceBytes, mode),
                out,
            )
        }
        return wave
    }
}
