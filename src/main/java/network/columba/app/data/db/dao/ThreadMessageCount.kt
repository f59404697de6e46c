package network.columba.app.data.db.dao

/** Total message count per thread ID. */
data class ThreadMessageCount(
    val threadId: ByteArray?,
    val messageCount: Int,
) {
    // Arrays are compared by content rather than by reference
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ThreadMessageCount) return false
        if (messageCount != other.messageCount) return false
        return threadId.contentEquals(other.threadId)
    }

    override fun hashCode(): Int {
        var result = threadId?.contentHashCode() ?: 0
        result = result * 31 + messageCount
        return result
    }
}
