package network.columba.app.ui.screens

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.State

/**
 * Auto-scroll to the newest message (index 0) when the IME (keyboard) is open.
 *
 * Returns immediately when IME is closed, no messages exist, or the user
 * has scrolled away from the bottom.
 */
suspend fun imeScrollEffect(
    imeBottomInset: Int,
    listState: LazyListState,
    newestMessageId: State<String?>,
    isAtBottom: State<Boolean>,
) {
    // An inset of zero or less means the keyboard is closed, and nothing scrolls.
    if (imeBottomInset <= 0) return
    if (newestMessageId.value == null) return
    if (!isAtBottom.value) return
    listState.scrollToItem(0)
}
