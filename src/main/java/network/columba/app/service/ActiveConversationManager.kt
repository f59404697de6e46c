package network.columba.app.service

import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

/**
 * One shared instance, so every injected consumer sees the same active chat.
 */
@Singleton
class ActiveConversationManager
    @Inject
    constructor() {
        private val _activeConversation = MutableStateFlow<String?>(null)
        private val _activeThread = MutableStateFlow<String?>(null)

        /** Currently open chat, or null if no chat is active. */
        val activeConversation: StateFlow<String?> = _activeConversation.asStateFlow()

        /** Thread-id hex of the thread currently open, or null. */
        val activeThread: StateFlow<String?> = _activeThread.asStateFlow()

        /**
         * Set the active conversation. [destinationHash] identifies the
         * destination; [threadIdHex] is the thread within that conversation,
         * or null. The thread is only kept while a conversation is set.
         * Pass `destinationHash = null` to clear.
         */
        fun setActive(
            destinationHash: String?,
            threadIdHex: String? = null,
        ) {
            // The two flows update one after the other, so a collector may briefly see the new
            // conversation with the previous thread.
            _activeConversation.value = destinationHash
            // A null destination always clears the thread, even when a thread id is passed, so a
            // thread is never active without a conversation.
            _activeThread.value = if (destinationHash == null) null else threadIdHex
        }
    }
