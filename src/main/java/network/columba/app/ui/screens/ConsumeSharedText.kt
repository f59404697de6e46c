package network.columba.app.ui.screens

import androidx.compose.runtime.MutableState
import network.columba.app.viewmodel.SharedTextViewModel

internal suspend fun consumeSharedText(
    sharedTextViewModel: SharedTextViewModel,
    destinationHash: String,
    messageText: MutableState<String>,
) {
    val sharedText = sharedTextViewModel.consumeForDestination(destinationHash)
    // Null or blank shared text leaves the input box unchanged.
    if (sharedText.isNullOrBlank()) return
    val incoming = sharedText.trim()
    val existing = messageText.value

    when {
        // Case 1: Empty input box - set directly
        existing.isBlank() -> {
            messageText.value = incoming
        }
        // Case 2: Shared text already present as a line - don't duplicate
        existing
            .lineSequence()
            .any { it.trim() == incoming } -> {
            // Already contains this exact text - keep it as is
            messageText.value = existing
        }
        // Case 3: Typed text present - append with newline
        else -> {
            // Trailing whitespace is dropped so no blank line sits before the shared text, e.g.
            // "hi \n" plus "link" gives "hi\nlink".
            messageText.value = existing.trimEnd() + "\n" + incoming
        }
    }
}
