package network.columba.app.rns.host.ipc

/**
 * Waits until the backend is bound, then forwards the incoming message size limit (in KB).
 */
suspend fun BoundRnsLxmf.setIncomingMessageSizeLimitWhenBound(limitKb: Int) {
    // The limit is passed through unchanged; no range check happens here.
    awaitBound().lxmf.setIncomingMessageSizeLimit(limitKb)
}
