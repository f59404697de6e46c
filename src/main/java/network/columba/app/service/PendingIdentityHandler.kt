package network.columba.app.service

/**
 * Handles pending identity state changes from the observation flow.
 */
internal suspend fun MessageCollector.handlePendingIdentity(pending: String) {
    reconcilePendingNotifications(identityHash = pending)
}
