package network.columba.app.data.db.dao

/** Unread message count per thread ID. */
data class ThreadUnreadCount(
    val threadId: ByteArray?,
    val unreadCount: Int,
) {
    // Arrays are compared by content rather than by reference
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ThreadUnreadCount) return false
        if (unreadCount != other.unreadCount) return false
        return threadId.contentEquals(other.threadId)
    }

    override fun hashCode(): Int {
        var result = threadId?.contentHashCode() ?: 0
        result = result * 31 + unreadCount
        return result
    }
}
