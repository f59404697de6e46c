/*
 * Loads the attachment's bytes and analyzes them into voice-message metadata, yielding null when
 * no bytes are loaded.
 */
package network.columba.app.audio

import network.columba.app.ui.model.AudioAttachmentUi

internal class PrepareMetadataResult(
    private val player: VoiceMessagePlayer,
    private val attachment: AudioAttachmentUi,
) {
    suspend operator fun invoke(): VoiceMessageMetadata? =
        player
            .loadBytes(attachment)
            ?.let { player.analyzeMetadata(it, attachment) }
}
