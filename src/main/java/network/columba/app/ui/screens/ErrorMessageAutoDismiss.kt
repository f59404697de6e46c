/*
 * Waits 5000 ms, then calls onDismiss; cancelling the coroutine during the delay skips the call.
 */
package network.columba.app.ui.screens

internal suspend fun errorMessageAutoDismiss(onDismiss: () -> Unit) {
    kotlinx.coroutines.delay(5000L)
    onDismiss()
}
