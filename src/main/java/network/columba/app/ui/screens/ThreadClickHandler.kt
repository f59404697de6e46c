/*
 * Adapts a thread click, which supplies only the thread id, to the wider callback by putting the
 * bound conversation's peer hash and display name before it.
 */
package network.columba.app.ui.screens

import network.columba.app.data.repository.Conversation

internal class ThreadClickHandler(
    private val onThreadClick: (String, String, String) -> Unit,
    private val conversation: Conversation,
) : (String) -> Unit {
    override fun invoke(threadIdHex: String) {
        onThreadClick(
            conversation.peerHash,
            conversation.displayName,
            threadIdHex,
        )
    }
}
