/*
 * Suspends three seconds, then calls onDismiss; cancelling the coroutine first skips the callback.
 */
package network.columba.app.ui.screens

import kotlinx.coroutines.delay

internal suspend fun dismissSuccessMessageAfterDelay(onDismiss: () -> Unit) {
    delay(3000)
    onDismiss()
}
