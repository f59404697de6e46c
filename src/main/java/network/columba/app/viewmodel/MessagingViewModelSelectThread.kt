package network.columba.app.viewmodel

/**
 * Selects a thread for viewing.
 * Delegates to [switchThread].
 */
suspend fun MessagingViewModel.selectThread(threadIdHex: String) {
    // Adds nothing of its own; all thread-switch behaviour lives in switchThread.
    switchThread(threadIdHex)
}
