package network.columba.app.ui.model

import androidx.compose.runtime.Immutable

/**
 * A message as the conversation screen shows it. Attachment details are parsed from [fieldsJson]
 * once, when the message is mapped; the image itself is decoded later, on demand.
 */
@Immutable
data class MessageUi(
    val id: String,
    val destinationHash: String,
    val content: String,
    val timestamp: Long,
    val isFromMe: Boolean,
    val status: String,
    val fieldsJson: String? = null,
    val hasImageAttachment: Boolean = false,
    val fileAttachments: List<FileAttachmentUi> = emptyList(),
    val audioAttachment: AudioAttachmentUi? = null,
    val deliveryMethod: String? = null,
    val errorMessage: String? = null,
    val replyToMessageId: String? = null,
    val reactions: List<ReactionUi> = emptyList(),
) {
    val hasFileAttachments: Boolean
        get() = fileAttachments.isNotEmpty()
}
