package network.columba.app.viewmodel

internal suspend fun AnnounceStreamViewModel.blockPeer(
    publicKey: ByteArray?,
    destinationHash: String,
    peerName: String,
    blackholeEnabled: Boolean,
) {
    try {
        // Compute identity hash when the public key is known
        val identityHash =
            if (publicKey != null) {
                network.columba.app.data.util.HashUtils
                    .computeIdentityHash(publicKey)
            } else {
                null
            }
        // The block is stored before the network layer is told; if a later call throws, the stored
        // record stays and the error is only logged.
        blockedPeerRepository.blockPeer(destinationHash, identityHash, peerName, blackholeEnabled)

        // Block the destination hash
        rnsCore.blockDestination(destinationHash)

        // Blackhole identity if requested and identity hash is known
        if (blackholeEnabled && identityHash != null) {
            rnsCore.blackholeIdentity(identityHash)
        }

        // Only the first 16 characters of the hash are logged.
        android.util.Log.d(
            "AnnounceStreamViewModel",
            "Blocked peer ${destinationHash.take(16)} (blackhole=$blackholeEnabled)",
        )
    } catch (e: Exception) {
        android.util.Log.e("AnnounceStreamViewModel", "Error blocking peer", e)
    }
}
