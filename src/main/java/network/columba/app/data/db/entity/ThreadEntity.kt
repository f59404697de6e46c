package network.columba.app.data.db.entity

import androidx.room.Entity
import androidx.room.Index

/**
 * One conversation thread.
 *
 * A thread is rooted at a single message (the thread starter,
 * [rootMessageId]) and scoped to a single conversation hash within an
 * identity.
 *
 * Fields:
 *  - [threadId]: stable BLOB handle.
 *  - [conversationHash]: scopes the thread to one conversation.
 *  - [identityHash]: the local identity that owns this thread.
 *  - [rootMessageId]: the message that started the thread, when
 *    known. May be `null` for a thread whose root has not yet been
 *    observed.
 */
@Entity(
    tableName = "threads",
    indices = [
        Index("conversationHash"),
        Index("identityHash"),
        Index("lastActivityAt"),
        Index("rootMessageId"),
    ],
)
/**
 * threadId is a ByteArray, so the generated equals and hashCode compare it by reference. Two
 * entities read for the same stored row are unequal unless their ids are compared with
 * contentEquals.
 */
data class ThreadEntity(
    @androidx.room.PrimaryKey val threadId: ByteArray,
    val conversationHash: String,
    val identityHash: String,
    val rootMessageId: String? = null,
    val title: String? = null,
    val createdAt: Long,
    val lastActivityAt: Long,
    val archivedAt: Long? = null,
)
