/*
 * Holds one message for a detail screen. loadMessage fetches it by id from the conversation
 * repository and publishes it on message, which starts at null and stays null until that fetch
 * returns.
 */
package network.columba.app.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import network.columba.app.data.repository.ConversationRepository
import network.columba.app.data.repository.Message

/** One message with its delivery details. */
@HiltViewModel
class MessageDetailViewModel
    @Inject
    constructor(
        private val conversationRepository: ConversationRepository,
    ) : ViewModel() {
        private val _message = MutableStateFlow<Message?>(null)
        val message: StateFlow<Message?> = _message.asStateFlow()

        // The fetch runs in the view-model scope, so it is cancelled if the view model is cleared
        // before it returns.
        fun loadMessage(messageId: String) {
            viewModelScope.launch { _message.value = conversationRepository.getMessageById(messageId) }
        }
    }
