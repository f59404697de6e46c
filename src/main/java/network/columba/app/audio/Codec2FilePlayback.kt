/*
 * Turns a Codec 2 file into a WAV through the player's local encoder on the IO dispatcher, then
 * plays it as PCM under the message key. A WAV the encoder reports as owned is deleted if
 * conversion, playback or cancellation interrupts the run.
 */
package network.columba.app.audio

import java.io.File

import kotlinx.coroutines.NonCancellable
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.isActive
import kotlinx.coroutines.withContext

import kotlin.coroutines.coroutineContext

internal class Codec2FilePlayback(
    private val player: VoiceMessagePlayer,
    private val messageKey: String,
    private val source: File,
    private val mode: Int,
) {
    suspend fun run() {
        var unownedFile: File? = null
        try {
            val wave =
                withContext(player.ioDispatcher) {
                    val (wavFile, owned) =
                        player.localWav?.encodeFromCodec2File(source, mode)
                            ?: error("Codec 2 is unavailable")
                    // Only an owned WAV is tracked for deletion; a non-owned one is never removed
                    // here.
                    if (owned) unownedFile = wavFile
                    wavFile
                }
            // Stops before playback if the coroutine was cancelled during encoding.
            coroutineContext.ensureActive()
            withContext(player.ioDispatcher) {
                player.playPcmFile(messageKey, wave)
            }
            // Cleared so the cleanup below leaves the file in place.
            unownedFile = null
        } catch (error: Exception) {
            // Cancellation also lands here, so failure is reported only for a coroutine that is
            // still active.
            if (coroutineContext.isActive) {
                player.failPlayback(messageKey, error.message ?: "error")
            }
        } finally {
            // NonCancellable lets the deletion run even after cancellation.
            withContext(NonCancellable + player.ioDispatcher) {
                unownedFile?.delete()
            }
        }
    }
}
