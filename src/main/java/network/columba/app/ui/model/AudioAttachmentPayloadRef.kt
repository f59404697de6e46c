package network.columba.app.ui.model

/**
 * Where the bytes of an audio attachment live: inline as hex in the fields, or in a file.
 */
data class AudioAttachmentPayloadRef(
    val inlineHex: String? = null,
    val filePath: String? = null,
)
