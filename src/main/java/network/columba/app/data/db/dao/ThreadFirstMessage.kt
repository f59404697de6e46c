package network.columba.app.data.db.dao

/** First message content for a thread. */
data class ThreadFirstMessage(
    val threadId: ByteArray,
    val content: String,
    val timestamp: Long,
) {
    // Arrays are compared by content rather than by reference
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ThreadFirstMessage) return false
        if (content != other.content) return false
        if (timestamp != other.timestamp) return false
        return threadId.contentEquals(other.threadId)
    }

    override fun hashCode(): Int {
        var result = content.hashCode()
        result = result * 31 + timestamp.hashCode()
        result = result * 31 + threadId.contentHashCode()
        return result
    }
}
