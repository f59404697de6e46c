package network.columba.app.viewmodel

import android.util.Log
import network.columba.app.data.util.HashUtils

// Blocks the conversation's peer, and blackholes it or deletes the conversation when asked to.
internal suspend fun MessagingViewModel.blockUserBody(
    peerHash: String,
    blackholeEnabled: Boolean,
    deleteConversation: Boolean,
) {
    // Steps run in order, and the first one that throws skips all later steps. The error is only
    // logged.
    try {
        val publicKey = resolvePeerPublicKey(peerHash)
        // Null when no public key resolves. The destination is still blocked, but blackholing the
        // identity is skipped.
        val peerIdentityHash = publicKey?.let { HashUtils.computeIdentityHash(it) }

        // Always block the destination hash in the DB
        blockedPeerRepository.blockPeer(peerHash, peerIdentityHash, currentPeerName, blackholeEnabled)

        // Block in Reticulum network transport
        rnsCore.blockDestination(peerHash)

        // Blackhole the identity hash if requested and available
        if (blackholeEnabled && peerIdentityHash != null) {
            rnsCore.blackholeIdentity(peerIdentityHash)
        }

        // Delete conversation if requested
        if (deleteConversation) {
            conversationRepository.deleteConversation(peerHash)
        }

        Log.d(
            "MessagingViewModel",
            "Blocked user ${peerHash.take(16)} (blackhole=$blackholeEnabled, delete=$deleteConversation)",
        )
    } catch (e: Exception) {
        Log.e("MessagingViewModel", "Error blocking user", e)
    }
}
