package network.columba.app.ui.model

/**
 * UI model for a thread pill.
 */
data class ThreadPillUi(
    val isMain: Boolean = true,
    val title: String? = null,
    val unreadCount: Int = 0,
)
