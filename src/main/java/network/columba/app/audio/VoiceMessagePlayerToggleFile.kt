/*
 * Asks the player to load a file for a message key without starting playback automatically.
 */
package network.columba.app.audio

import java.io.File

private class VoiceMessagePlayerToggleFile(
    private val player: VoiceMessagePlayer,
    private val messageKey: String,
    private val file: File,
) {
    operator fun invoke() {
        player.playFile(
            messageKey,
            file,
            autoPlay = false,
        )
    }
}
