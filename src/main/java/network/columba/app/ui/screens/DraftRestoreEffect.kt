/*
 * Keeps composer text in step with the active thread, choosing between loading a switched thread's
 * draft, a one-time restore, or only recording the thread.
 */
package network.columba.app.ui.screens

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State

// Loads the saved draft into the composer when the active thread changes,
// or restores it once on first composition.
internal suspend fun draftRestoreEffect(
    activeThread: String,
    composerThreadSet: MutableState<Boolean>,
    composerThread: MutableState<String>,
    draftText: State<String?>,
    messageText: MutableState<String>,
    draftRestored: MutableState<Boolean>,
) {
    // True only on a switch away from an already recorded thread; the short-circuit skips this on
    // first run, and a null draft clears the text to empty.
    val appSyncSentinel = composerThreadSet.value &&
        if (composerThread.value != activeThread) {
            messageText.value = draftText.value.orEmpty()
            composerThread.value = activeThread
            true
        } else {
            false
        }

    if (!appSyncSentinel) {
        // Waits until the draft is non-null, so a draft that arrives after first composition is
        // still restored once on the same thread.
        if (!draftRestored.value && draftText.value != null) {
            messageText.value = draftText.value.orEmpty()
            draftRestored.value = true
            composerThread.value = activeThread
            composerThreadSet.value = true
        } else if (!composerThreadSet.value) {
            composerThread.value = activeThread
            composerThreadSet.value = true
        }
    }
}
