package network.columba.app.viewmodel

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

/**
 * Selects a thread for viewing (null: the main thread).
 * Delegates to [switchThread].
 */
fun MessagingViewModel.selectThread(threadIdHex: String?) {
    // Adds nothing of its own; all thread-switch behaviour lives in switchThread.
    viewModelScope.launch { switchThread(threadIdHex) }
}
