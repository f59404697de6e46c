package network.columba.app.ui.model

/**
 * UI representation of an embedded audio attachment.
 */
data class AudioAttachmentUi(
    val mode: AudioAttachmentMode,
    val fieldsJson: String? = null,
    val payloadRef: AudioAttachmentPayloadRef? = null,
    val isPlayable: Boolean = false,
    val durationMs: Long? = null,
    val sizeBytes: Int? = null,
)
