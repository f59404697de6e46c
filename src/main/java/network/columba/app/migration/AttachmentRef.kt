package network.columba.app.migration

import kotlinx.serialization.Serializable

/** Reference to a binary attached to a migrated message. */
@Serializable
data class AttachmentRef(
    val messageId: String,
    val fieldKey: String,
    val relativePath: String,
    val sizeBytes: Long,
)
