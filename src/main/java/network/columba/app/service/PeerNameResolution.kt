/*
 * Returns a peer's name from its stored conversation, null when none exists.
 */
package network.columba.app.service

internal suspend fun MessageCollector.resolvePeerName(peerHash: String): String? {
    val conversation = conversationRepository.getConversation(peerHash)
    return conversation?.peerName
}
