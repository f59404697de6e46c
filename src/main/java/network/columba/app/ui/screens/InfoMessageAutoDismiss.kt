/*
 * Waits 3000 ms, then calls onDismiss; cancelling the coroutine during the delay skips the call.
 */
package network.columba.app.ui.screens

private suspend fun infoMessageAutoDismiss(onDismiss: () -> Unit) {
    kotlinx.coroutines.delay(3000L)
    onDismiss()
}
