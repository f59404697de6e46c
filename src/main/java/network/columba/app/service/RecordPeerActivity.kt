/*
 * Passes each peer activity straight to peerActivityRepository.recordActivity, with its arguments
 * unchanged.
 */
package network.columba.app.service

internal suspend fun ConversationLinkManager.recordPeerActivity(
    destHashHex: String,
    receivedAt: Long,
    activityType: String,
) {
    peerActivityRepository.recordActivity(destHashHex, receivedAt, activityType)
}
