package network.columba.app.viewmodel

import android.util.Log
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import network.columba.app.util.FileAttachment

/** Appends a file attachment to the selected list and opens the current conversation's link, if any. */
internal fun MessagingViewModel.addFileAttachment(
    attachment: FileAttachment,
) {
    viewModelScope.launch {
        _selectedFileAttachments.value = _selectedFileAttachments.value + attachment
        Log.d("MessagingViewModel", "Added file attachment: ${attachment.filename} (${attachment.sizeBytes} bytes)")

        // With no current conversation, no link is opened, but the attachment stays in the
        // selected list.
        _currentConversation.value?.let { hash ->
            conversationLinkManager.openConversationLink(hash)
        }
    }
}
