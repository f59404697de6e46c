/*
 * Retries signature checks for stored messages whose signature status is still pending.
 * startReconciliation reruns reconcile whenever the pending count, announce count or peer-identity
 * count emits. reconcile pages through pending senders and tries a key from each sender's announce
 * or peer identity. If anything is still pending, it then scans every peer identity and matches
 * keys to senders by hash. Matches go through resolveSender, which pages that sender's messages,
 * and resolveMessage, which verifies one message and stores its status.
 */
package network.columba.app.rns.host.persistence

import android.util.Log
import java.util.concurrent.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.launch
import network.columba.app.data.db.ColumbaDatabase
import network.columba.app.data.db.dao.PendingSignatureMessage

/**
 * Re-verifies messages whose signatures are still pending, in bounded pages per sender,
 * whenever the pending count, the announces or the known peer identities change.
 */
class PendingSignatureVerification(
    private val database: ColumbaDatabase,
) {
    private val messages = database.messageDao()
    private val announces = database.announceDao()

    fun startReconciliation(scope: CoroutineScope): Job =
        scope.launch {
            // combine emits only after each of the three flows has produced a value. The values
            // are discarded, so any change simply triggers a full reconcile pass.
            combine(
                messages.observePendingSignatureCount(),
                announces.getAnnounceCountFlow(),
                database.peerIdentityDao().observePeerIdentityCount(),
            ) { _, _, _ -> }
                .collect { reconcile() }
        }

    /** Unverifiable messages are retained and re-evaluated when more identity data arrives. */
    suspend fun reconcile() {
        try {
            // Keyset cursor: each page asks for senders after the last sender of the previous
            // page, so memory stays bounded by BATCH_SIZE.
            var afterSender = ""
            while (true) {
                val senders = messages.getPendingSignatureSenders(afterSender, BATCH_SIZE)
                if (senders.isEmpty()) break

                // Senders without a usable direct key are skipped here. They stay pending and can
                // still be matched by the peer scan below.
                senders.forEach { sender -> findDirectKey(sender)?.let { resolveSender(sender, it) } }
                afterSender = senders.last()
            }

            // A one-row probe checks whether anything is still pending before paying for a scan of
            // all peer identities.
            if (messages.getPendingSignatureSenders("", 1).isNotEmpty()) {
                resolvePeerKeys()
            }
        } catch (error: CancellationException) {
            throw error
        } catch (error: Exception) {
            Log.w(TAG, "Pending signature verification deferred", error)
        }
    }

    private suspend fun resolvePeerKeys() {
        val peerDao = database.peerIdentityDao()
        var afterPeerHash = ""

        while (true) {
            val peers = peerDao.getPeerIdentitiesAfter(afterPeerHash, BATCH_SIZE)
            if (peers.isEmpty()) return

            // Peers whose key yields no sender hash are dropped. If two peers derive the same
            // sender, toMap keeps the later pair.
            val senderKeys =
                peers.mapNotNull { peer ->
                    LxmfSignatureVerifier.senderHash(peer.publicKey)?.let { sender ->
                        sender to peer.publicKey
                    }
                }.toMap()

            if (senderKeys.isNotEmpty()) {
                // Only pending senders that match a key from this page of peers are loaded.
                messages
                    .getPendingSignatureSendersMatching(senderKeys.keys.toList())
                    .forEach { sender -> resolveSender(sender, senderKeys.getValue(sender)) }
            }

            // Peer pages advance by peerHash, the same keyset pattern used for senders.
            afterPeerHash = peers.last().peerHash
        }
    }

    /**
     * The announce key is tried first, then the peer-identity key. A key is accepted only if
     * hashing it reproduces the sender, so a mismatched key is never used for verification.
     */
    private suspend fun findDirectKey(sender: String): ByteArray? {
        announces
            .getAnnounce(sender)
            ?.publicKey
            ?.takeIf { LxmfSignatureVerifier.senderHash(it) == sender }
            ?.let { return it }

        return database.peerIdentityDao().getPeerIdentity(sender)
            ?.publicKey
            ?.takeIf { key -> LxmfSignatureVerifier.senderHash(key) == sender }
    }

    private suspend fun resolveSender(
        sender: String,
        publicKey: ByteArray,
    ) {
        // The cursor is the pair (id, identityHash), the same pair resolvePendingSignature uses to
        // address a pending row.
        var afterId = ""
        var afterIdentity = ""

        while (true) {
            val pending =
                messages.getPendingSignatureMessages(
                    senderHash = sender,
                    afterId = afterId,
                    afterIdentityHash = afterIdentity,
                    limit = BATCH_SIZE,
                )
            if (pending.isEmpty()) return
            pending.forEach { resolveMessage(sender, publicKey, it) }
            afterId = pending.last().id
            afterIdentity = pending.last().identityHash
        }
    }

    private suspend fun resolveMessage(
        sender: String,
        publicKey: ByteArray,
        pending: PendingSignatureMessage,
    ) {
        // Each early return leaves the message pending and produces no status. This happens when
        // the local identity is missing, the evidence is missing, or the verifier returns null.
        val identity = database.localIdentityDao().getIdentity(pending.identityHash) ?: return
        val evidence = messages.readSignatureEvidence(pending.id, pending.identityHash) ?: return
        val status =
            LxmfSignatureVerifier.verify(
                evidence = evidence,
                messageHash = pending.id,
                senderHash = sender,
                destinationHash = identity.destinationHash,
                publicKey = publicKey,
            ) ?: return
        messages.resolvePendingSignature(pending.id, pending.identityHash, status)
    }

    private companion object {
        const val TAG = "SignatureVerification"
        /**
         * Caps every page of senders, peers and messages at 32 rows.
         */
        const val BATCH_SIZE = 32
    }
}
