package network.columba.app.audio

import java.io.File

/**
 * Plays the decoded wave file of a voice message through [player].
 */
class PlayFileAction(
    private val player: VoiceMessagePlayer,
    private val messageKey: String,
    private val wave: File,
) {
    /**
     * Every call passes the same key and file, so repeated calls target the same message.
     */
    operator fun invoke() {
        player.playFile(messageKey, wave, true, false)
    }
}
