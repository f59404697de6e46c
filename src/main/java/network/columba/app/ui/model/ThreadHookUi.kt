/*
 * Carries a thread's hex id with its reply and unread counts.
 */
package network.columba.app.ui.model

data class ThreadHookUi(
    val threadIdHex: String,
    val replyCount: Int,
    val unreadCount: Int,
)
