package network.reticulum.lxmf

/**
 * Triggers processing immediately.
 */
internal suspend fun LXMRouter.triggerProcessing() {
    // Only outbound work runs here. Deferred stamps and cleanups wait for the next loop pass.
    processOutbound()
}
