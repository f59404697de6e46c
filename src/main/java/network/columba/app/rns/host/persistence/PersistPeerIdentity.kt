/*
 * Stores a peer's hash and public key with the current time as its last-seen timestamp, and logs
 * the outcome instead of letting an exception reach the caller.
 */
package network.columba.app.rns.host.persistence

import android.util.Log
import network.columba.app.data.db.entity.PeerIdentityEntity

/**
 * Store the peer's identity in the database.
 */
suspend fun ServicePersistenceManager.persistPeerIdentity(peerHash: String, publicKey: ByteArray) {
    try {
        peerIdentityDao.insertPeerIdentity(
            PeerIdentityEntity(
                peerHash = peerHash,
                publicKey = publicKey,
                lastSeenTimestamp = System.currentTimeMillis(),
            ),
        )
        Log.d("ServicePersistenceManager", "Service persisted peer identity: $peerHash")
    } catch (e: Exception) {
        // Failures are only logged, so a caller cannot tell whether the identity was stored.
        Log.e("ServicePersistenceManager", "Error persisting peer identity in service: $peerHash", e)
    }
}
