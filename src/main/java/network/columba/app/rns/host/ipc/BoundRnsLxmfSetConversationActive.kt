package network.columba.app.rns.host.ipc

/** Waits until the backend is bound, then forwards the conversation active flag. */
suspend fun BoundRnsLxmf.setConversationActiveWhenBound(active: Boolean) {
    // Suspends the caller until bound, so an early call waits rather than being dropped.
    awaitBound().lxmf.setConversationActive(active)
}
