/*
 * Turns stored incoming messages into notifications in the UI process and keeps names for peers.
 * startCollecting runs once: it calls launchIncomingMessages and launchPendingNotifications and
 * launches observeAnnounces in its own IO scope. Each message from rnsLxmf triggers a reconcile
 * pass for the active identity. That pass claims each pending message through MessageDao, posts a
 * notification through NotificationHelper with a name taken from a fallback chain, and hands the
 * claim back if posting throws. Two PeerNameCache instances hold names by destination hash, and
 * updateConversationName hands renames to MessageCollectorUpdatePeerName.
 */
package network.columba.app.service

import network.columba.app.data.repository.getActiveIdentitySync
import android.util.Log
import java.util.concurrent.ConcurrentHashMap
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.retryWhen
import kotlinx.coroutines.flow.transformLatest
import kotlinx.coroutines.launch
import network.columba.app.data.db.dao.MessageDao
import network.columba.app.data.db.dao.PeerIconDao
import network.columba.app.data.repository.AnnounceRepository
import network.columba.app.data.repository.ContactRepository
import network.columba.app.data.repository.ConversationRepository
import network.columba.app.data.repository.IdentityRepository
import network.columba.app.notifications.NotificationHelper
import network.columba.app.rns.api.RnsCore
import network.columba.app.rns.api.RnsLxmf
import network.columba.app.rns.host.util.PeerNameResolver

/**
 * UI-process side of incoming messages. The service stores them; this posts the
 * notifications the service left to the app, and keeps conversation names in step with
 * peers' announces.
 */
@Singleton
class MessageCollector
    @Inject
    constructor(
        internal val rnsCore: RnsCore,
        private val rnsLxmf: RnsLxmf,
        internal val conversationRepository: ConversationRepository,
        private val announceRepository: AnnounceRepository,
        internal val contactRepository: ContactRepository,
        private val identityRepository: IdentityRepository,
        private val notificationHelper: NotificationHelper,
        private val peerIconDao: PeerIconDao,
        internal val messageDao: MessageDao,
    ) {
        /** Names learned from announces, by destination hash. */
        internal class PeerNameCache {
            /**
             * The map can be read and written from several coroutines on the IO dispatcher at
             * once. It also rejects null keys and values.
             */
            private val names = ConcurrentHashMap<String, String>()

            fun getCachedName(hash: String): String? = names[hash]

            fun cacheName(
                hash: String,
                name: String,
            ) {
                // A later name for the same hash overwrites the earlier one.
                names[hash] = name
            }

            /** The cached name, else the raw name when it is a real one. */
            fun resolveFromCache(
                hash: String,
                rawName: String?,
            ): String? = names[hash] ?: rawName?.takeIf { PeerNameResolver.isValidPeerName(it) }
        }

        // The SupervisorJob keeps one failed child coroutine from cancelling the other collectors.
        // Nothing in this class cancels this scope.
        internal val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)
        internal val fallbackNameCache = PeerNameCache()
        internal val announcedNameCache = PeerNameCache()
        // This is only read and written inside the @Synchronized startCollecting, so the
        // collectors launch once.
        private var started = false

        /** Starts message, notification and announce-name collection, once. */
        @Synchronized
        fun startCollecting() {
            if (started) return
            started = true
            launchIncomingMessages()
            launchPendingNotifications()
            scope.launch { observeAnnounces() }
        }

        internal suspend fun collectIncomingMessages() {
            // The emitted message itself is not used; each emission only triggers a reconcile
            // pass. When there is no active identity, nothing is posted.
            rnsLxmf.observeMessages().collect {
                // The service has stored the message; post what it left to the app.
                identityRepository.getActiveIdentitySync()?.let { reconcilePendingNotifications(it.identityHash) }
            }
        }

        @OptIn(ExperimentalCoroutinesApi::class)
        internal suspend fun observePendingNotifications() {
            // transformLatest cancels the work for the previous identity when the active identity
            // changes. retryWhen resubscribes after a failure, as notificationRetryDelay decides.
            identityRepository.activeIdentity
                .transformLatest { pendingNotificationTransform(this, it) }
                .retryWhen { cause, attempt -> notificationRetryDelay(cause, attempt) }
                .collect { handlePendingIdentity(it) }
        }

        /**
         * Claims each message still waiting for its notification and posts it. A claim is
         * handed back when posting fails, so a later pass retries it.
         */
        internal suspend fun reconcilePendingNotifications(identityHash: String) {
            // This is fetched per pass, so messages left over from a failed or interrupted pass
            // are picked up next time.
            for (message in messageDao.getPendingNotificationMessages(identityHash)) {
                // Zero updated rows means another pass already claimed this message. Skipping it
                // keeps two overlapping passes from posting the same notification twice.
                if (messageDao.ackNotificationHandled(message.id, identityHash) == 0) continue
                // A message that is already read keeps its claim but gets no notification.
                if (message.isRead) continue
                val peerHash = message.conversationHash
                // Names are tried in this order: the user's nickname, a valid announced name, the
                // announce repository, and finally a formatted hash. The last always yields a
                // name.
                val name =
                    contactRepository.resolveCustomNickname(peerHash)
                        ?: resolvePeerName(peerHash)?.takeIf { PeerNameResolver.isValidPeerName(it) }
                        ?: announceRepository.resolvePeerName(peerHash)
                        ?: PeerNameResolver.formatHashAsFallback(peerHash)
                // Exceptions from posting are caught here, so one failed notification does not
                // stop the loop over the rest.
                runCatching {
                    notificationHelper.notifyMessageReceived(
                        destinationHash = peerHash,
                        peerName = name,
                        messagePreview = message.preview,
                        isFavorite = contactRepository.getContact(peerHash) != null,
                        threadIdHex = message.threadId?.joinToString("") { "%02x".format(it) },
                    )
                }.onFailure { e ->
                    Log.w(TAG, "Posting notification failed for ${message.id.take(16)}", e)
                    // Releasing the claim returns the message to the pending list for the next
                    // reconcile pass.
                    messageDao.unclaimPendingNotification(message, identityHash)
                }
            }
        }

        // The rename is carried out by MessageCollectorUpdatePeerName, which is built for each
        // call.
        internal suspend fun updateConversationName(
            peerHash: String,
            name: String,
        ) = MessageCollectorUpdatePeerName(conversationRepository, peerHash, name)()

        private companion object {
            const val TAG = "MessageCollector"
        }
    }
