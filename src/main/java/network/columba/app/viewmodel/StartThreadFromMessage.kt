package network.columba.app.viewmodel

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.withLock
import network.columba.app.data.util.ThreadPolicy
import network.columba.app.rns.api.util.toHex
import network.columba.app.ui.model.ThreadComposerPrefill

/**
 * Starts a thread from an existing message.
 *
 * Opens a brand-new thread in the current conversation and pre-fills the
 * composer with the quoted message so the user can immediately type their
 * reply. This method only sets the active thread, records [rootMessageId] as
 * the pending root, and emits a prefill event for the UI.
 */
fun MessagingViewModel.startThreadFromMessage(
    rootMessageId: String,
    rootContent: String,
) {
    // Each call makes a fresh id, so starting twice from the same message opens two separate
    // threads.
    viewModelScope.launch {
        val newThreadId = ThreadPolicy.newThreadId().toHex()
        switchThread(newThreadId)

        // Guard against a race: the selected thread may have changed again
        // before we get here. If we've since moved elsewhere, drop the
        // pendingThreadRoot + prefill so they don't land on a different thread.
        val stillTargeted =
            threadSwitchMutex.withLock {
                // Compared under threadSwitchMutex so the check cannot interleave with other code
                // holding that lock.
                _selectedThread.value == newThreadId
            }
        if (!stillTargeted) return@launch

        // Set only after the check, so a superseded start never overwrites another thread's
        // pending root.
        _pendingThreadRoot.value = rootMessageId
        rememberTarget()
        // tryEmit never suspends; a prefill the flow cannot take at once is dropped.
        _threadComposerPrefill.tryEmit(
            ThreadComposerPrefill(
                newThreadId,
                "> ${ThreadPolicy.quoteExcerpt(rootContent)}\n",
            ),
        )
    }
}
