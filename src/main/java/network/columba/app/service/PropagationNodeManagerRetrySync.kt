package network.columba.app.service

/**
 * Retry action scheduled after a failed relay sync: forces a new sync.
 */
internal suspend fun PropagationNodeManager.retrySync() {
    // Passing true requests the forced sync; no retry limit is applied here.
    triggerSync(true)
}
