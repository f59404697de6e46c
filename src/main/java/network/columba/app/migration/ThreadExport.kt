package network.columba.app.migration

import kotlinx.serialization.Serializable

/**
 * Serializable export model for a conversation thread.
 */
@Serializable
data class ThreadExport(
    val threadId: String,
    val conversationHash: String,
    val identityHash: String,
    val rootMessageId: String? = null,
    val title: String? = null,
    val createdAt: Long,
    val lastActivityAt: Long,
    val archivedAt: Long? = null,
)
