/*
 * Calls the supplied onComplete callback once from a suspend function.
 */
package network.columba.app.ui.screens.flasher

private suspend fun runOnComplete(
    onComplete: () -> Unit,
) {
    onComplete()
}
