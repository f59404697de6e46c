/*
 * Contacts are scoped to the active local identity, and every check returns early when there is
 * none. start launches a periodic loop on a private IO scope and, separately, one start-up pass of
 * path requests. Each resolve first asks the network stack to recall the destination's identity. A
 * hit stores the public key and marks the contact ACTIVE. A miss sends a path request, so a later
 * check can find the key once the peer announces.
 */
package network.columba.app.service

import android.util.Log
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import network.columba.app.data.db.dao.ContactDao
import network.columba.app.data.db.dao.ConversationDao
import network.columba.app.data.db.dao.LocalIdentityDao
import network.columba.app.rns.api.RnsCore
import network.columba.app.rns.api.util.hexToBytes

/**
 * Resolves contacts that were added by hash alone: their public key is recalled from the
 * network's known identities, or a path request is sent so the peer's announce arrives.
 */
@Singleton
class IdentityResolutionManager
    @Inject
    constructor(
        private val contactDao: ContactDao,
        private val conversationDao: ConversationDao,
        private val localIdentityDao: LocalIdentityDao,
        private val rnsCore: RnsCore,
    ) {
        private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)
        private var loopJob: Job? = null

        /** Starts the periodic pending-contact check and the start-up path requests. */
        fun start() {
            // start is a no-op while the loop runs, so the start-up pass is also launched only
            // once per run.
            if (loopJob?.isActive == true) return
            loopJob = scope.launch { runIdentityCheckLoop(this@IdentityResolutionManager) }
            scope.launch { runStartupPathRequest() }
        }

        fun stop() {
            loopJob?.cancel()
            loopJob = null
        }

        suspend fun checkPendingContacts() {
            // Contacts are handled one after another, and each may suspend on the network stack.
            val owner = localIdentityDao.getActiveIdentitySync() ?: return
            contactDao
                .getContactsByStatusForIdentity(owner.identityHash, listOf(STATUS_PENDING))
                .forEach { resolve(it.destinationHash, owner.identityHash) }
        }

        /** Retries one contact at once, after the user asked for it. */
        fun retryResolution(destinationHash: String) {
            scope.launch {
                // With no active identity the retry is dropped silently.
                val owner = localIdentityDao.getActiveIdentitySync() ?: return@launch
                resolve(destinationHash, owner.identityHash)
            }
        }

        // Unlike the other path requests here, this one hands its Result back to the caller.
        suspend fun requestPathForContact(destinationHash: String): Result<Unit> = rnsCore.requestPath(destinationHash.hexToBytes())

        internal suspend fun requestPathsForRecentConversations() {
            val owner = localIdentityDao.getActiveIdentitySync() ?: return
            // At most 20 recent peers are checked, and a path is requested only for peers with
            // none known. Results of these requests are not checked.
            conversationDao.getRecentPeerHashes(owner.identityHash, RECENT_LIMIT).forEach { hash ->
                val bytes = hash.hexToBytes()
                if (!rnsCore.hasPath(bytes)) rnsCore.requestPath(bytes)
            }
        }

        private suspend fun resolve(
            destinationHash: String,
            ownerHash: String,
        ) {
            val bytes = destinationHash.hexToBytes()
            // A null result means the identity is not known yet.
            val identity = rnsCore.recallIdentity(bytes)
            if (identity != null) {
                contactDao.updateContactIdentity(destinationHash, ownerHash, identity.publicKey, STATUS_ACTIVE)
                Log.d(TAG, "Resolved identity for ${destinationHash.take(16)}")
            } else {
                // The contact stays PENDING_IDENTITY until a later check recalls the identity.
                rnsCore.requestPath(bytes)
            }
        }

        private companion object {
            const val TAG = "IdentityResolutionMgr"
            /**
             * These status strings are compared with the values stored in the contact table, so
             * they must match them exactly.
             */
            const val STATUS_PENDING = "PENDING_IDENTITY"
            const val STATUS_ACTIVE = "ACTIVE"
            const val RECENT_LIMIT = 20
        }
    }
