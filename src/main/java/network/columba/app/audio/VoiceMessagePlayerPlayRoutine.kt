/*
 * Runs one voice-message playback attempt: it loads the attachment bytes on the player's IO
 * dispatcher, spools them to a cache file (decoding Codec2 audio first), then builds a media
 * player from the factory and prepares it asynchronously. All state lives on the owning
 * VoiceMessagePlayer: its state flow and its tempFile, player and progressJob fields. Listeners
 * act only while their instance is still player.player, so callbacks from a replaced player are
 * ignored.
 */
package network.columba.app.audio

import java.io.File
import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.NonCancellable
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.isActive
import kotlinx.coroutines.withContext
import network.columba.app.ui.model.AudioAttachmentUi

/**
 * Decodes, writes and starts a single [VoiceMessagePlayer.play] invocation.
 *
 * `play` delegates the whole decode/spool/prepare/start flow here.
 */
internal class VoiceMessagePlayerPlayRoutine(
    private val player: VoiceMessagePlayer,
    private val messageKey: String,
    private val attachment: AudioAttachmentUi,
) {
    suspend fun run() {
        // Spooled file not yet handed over to the player; deleted on the way out.
        var spooledFile: File? = null
        try {
            val rawBytes =
                withContext(player.ioDispatcher) {
                    player.audioPlaybackController.loadPlayableBytes(attachment)
                }
            // Null or empty bytes end the attempt with an "unavailable" label before any file is
            // created.
            if (rawBytes == null || rawBytes.isEmpty()) {
                player._state.value = VoiceMessagePlayerState(errorLabel = "unavailable", messageKey = messageKey)
                return
            }
            val isCodec2 = attachment.mode.isCodec2()
            val tempFile =
                withContext(player.ioDispatcher) {
                    // For Codec2, tempPlaybackFile may return null, which falls back to a fresh
                    // temp file named with the attachment's extension; other modes always use a
                    // fresh temp file.
                    val file =
                        if (isCodec2) {
                            player.audioPlaybackController.tempPlaybackFile(attachment)
                        } else {
                            null
                        } ?: File.createTempFile("voice_preview_", ".${attachment.fileExtension}", player.cacheDir)
                    // Recorded before writing, so a failed decode or write still gets the file
                    // deleted in finally.
                    spooledFile = file
                    if (isCodec2) {
                        player.audioPlaybackController.decodeCodec2PlaybackToFile(
                            attachment = attachment,
                            audioBytes = rawBytes,
                            outputFile = file,
                        )
                    } else {
                        file.writeBytes(rawBytes)
                    }
                    file
                }
            // A cancellation here leaves spooledFile set, so the file is removed rather than
            // handed over.
            coroutineContext.ensureActive()
            player.tempFile = tempFile
            // The file now belongs to player.tempFile, so finally must not delete it.
            spooledFile = null
            val mediaPlayer = player.playerFactory.create()
            try {
                withContext(player.ioDispatcher) {
                    mediaPlayer.setDataSource(tempFile.absolutePath)
                }
                coroutineContext.ensureActive()
            } catch (error: Throwable) {
                // The instance is not yet stored in player.player, so it is released here on a
                // data-source failure or a cancellation.
                mediaPlayer.release()
                throw error
            }
            player.player = mediaPlayer

            mediaPlayer.setOnPreparedListener { prepared ->
                if (player.player !== prepared) return@setOnPreparedListener
                prepared.start()
                player._state.value =
                    VoiceMessagePlayerState(
                        isPlaying = true,
                        durationMs = prepared.durationMs,
                        messageKey = messageKey,
                    )
                player.startProgressUpdates(prepared)
            }
            // Stops progress updates and pins the position to the duration, keeping the other
            // state fields.
            mediaPlayer.setOnCompletionListener { completed ->
                if (player.player !== completed) return@setOnCompletionListener
                player.progressJob?.cancel()
                player.progressJob = null
                player._state.value =
                    player._state.value.copy(
                        isPlaying = false,
                        positionMs = completed.durationMs,
                        durationMs = completed.durationMs,
                    )
            }
            mediaPlayer.setOnErrorListener {
                if (player.player === mediaPlayer) {
                    player.failPlayback(messageKey, "error")
                }
            }
            mediaPlayer.prepareAsync()
        } catch (e: Exception) {
            // Cancellation arrives as an exception too; a cancelled run reports no error.
            if (coroutineContext.isActive) {
                player.failPlayback(messageKey, e.message ?: "error")
            }
        } finally {
            // A failure or a cancellation before the file is handed to the player must not
            // leave the spooled cache file behind.
            withContext(NonCancellable + player.ioDispatcher) {
                spooledFile?.delete()
            }
        }
    }
}
