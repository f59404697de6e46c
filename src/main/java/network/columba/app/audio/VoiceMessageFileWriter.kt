/*
 * Writes an audio attachment's bytes to a new temp file in the app cache and returns it; Codec2
 * data is decoded and wrapped as WAV, and other data is stored unchanged as Ogg.
 */
package network.columba.app.audio

import java.io.File

import kotlin.jvm.internal.Ref

import network.columba.app.ui.model.AudioAttachmentUi

private class VoiceMessageFileWriter(
    private val isCodec2: Boolean,
    private val player: VoiceMessagePlayer,
    private val unownedFile: Ref.ObjectRef<File?>,
    private val attachment: AudioAttachmentUi,
    private val bytes: ByteArray,
) {
    suspend fun write(): File {
        val suffix = if (isCodec2) ".wav" else ".ogg"
        val file = File.createTempFile("voice_message_", suffix, player.appContext.cacheDir)
        // Recorded before writing so the temp file can be cleaned up if writing fails
        unownedFile.element = file
        if (isCodec2) {
            // A mode with no bitrate throws IllegalStateException after the temp file has already
            // been recorded.
            val bitrate =
                codec2Bitrate(attachment.mode)
                    ?: error("Required value was null.")
            file.outputStream().buffered().use { output ->
                player.codec2Codec.writeWave(player.codec2Codec.decode(bytes, bitrate), output)
            }
        } else {
            file.writeBytes(bytes)
        }
        return file
    }
}
