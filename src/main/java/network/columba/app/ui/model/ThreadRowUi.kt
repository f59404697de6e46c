package network.columba.app.ui.model

/**
 * Composed UI model for a thread row in the thread list.
 */
data class ThreadRowUi(
    val threadIdHex: String,
    val title: String?,
    val autoTitle: String?,
    val preview: String,
    val timestamp: Long,
    val unreadCount: Int,
) {
    /**
     * An explicit title wins over autoTitle; null only when both are null.
     */
    val displayTitle: String?
        get() = title ?: autoTitle
}
