package network.columba.app.ui.model

// Preview text, timestamp and unread count for a main chat row.
data class ThreadMainRowUi(
    val preview: String = "",
    val timestamp: Long = 0L,
    val unreadCount: Int = 0,
)
