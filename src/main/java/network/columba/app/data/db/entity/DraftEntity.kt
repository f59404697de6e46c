package network.columba.app.data.db.entity

import androidx.room.Entity

/** Row of "drafts": unsent text per conversation, identity and thread. */
@Entity(tableName = "drafts", primaryKeys = ["conversationHash", "identityHash", "threadId"])
data class DraftEntity(
    val conversationHash: String,
    val identityHash: String,
    val content: String,
    val updatedTimestamp: Long,
    val threadId: ByteArray,
) {
    companion object {
        /** Drafts of the main timeline (outside any thread) are stored under an empty thread id. */
        val MAIN_THREAD_ID = ByteArray(0)

        fun isMainThreadId(threadId: ByteArray): Boolean = threadId.isEmpty()
    }
}
