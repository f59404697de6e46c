/*
 * Wraps AudioAttachmentLoader so an instance can be called like a suspending function to fetch an
 * attachment's raw bytes.
 */
package network.columba.app.audio

import network.columba.app.ui.model.AudioAttachmentLoader
import network.columba.app.ui.model.AudioAttachmentUi

internal class AttachmentBytesLoader(
    private val loader: AudioAttachmentLoader,
) {
    suspend operator fun invoke(attachment: AudioAttachmentUi): ByteArray = loader.loadBytes(attachment)
}
