/*
 * Rebuilds the file attachments for a resent voice message by handing the message's stored fields
 * JSON to the view model's reconstruction method.
 */
package network.columba.app.viewmodel

import network.columba.app.data.db.entity.MessageEntity
import network.columba.app.util.FileAttachment

internal class ResendVoiceMessageFiles(
    private val viewModel: MessagingViewModel,
    private val message: MessageEntity,
) {
    suspend operator fun invoke(): List<FileAttachment> =
        viewModel.reconstructFileAttachments(message.fieldsJson)
}
