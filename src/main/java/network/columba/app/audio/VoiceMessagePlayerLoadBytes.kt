package network.columba.app.audio

import kotlinx.coroutines.CoroutineScope
import network.columba.app.ui.model.AudioAttachmentUi

/**
 * Loads the raw bytes of [attachment] through the player's byte loader.
 */
suspend fun CoroutineScope.loadAttachmentBytes(
    player: VoiceMessagePlayer,
    attachment: AudioAttachmentUi,
): ByteArray? = player.loadBytes(attachment)
