package network.columba.app.viewmodel

import network.columba.app.data.repository.Conversation

/**
 * UI state for the chats list screen.
 */
data class ChatsState(
    val conversations: List<Conversation> = emptyList(),
    val isLoading: Boolean = true,
)
