/*
 * Stores one received message for the active identity in a fixed sequence: a duplicate check, then
 * the conversation row, then the signature status, then the message row, peer activity and, when
 * present, thread grouping. All values are captured in the constructor, and invoke() reads them
 * against the DAOs held by the manager. Every write is scoped by the active identity's hash, so
 * the same sender can have separate conversations per local identity. The step returns early at
 * two points, on a duplicate hash or when no thread id decodes from fieldsJson.
 */
package network.columba.app.rns.host.persistence

import network.columba.app.data.db.ThreadGrouping
import network.columba.app.data.db.entity.ConversationEntity
import network.columba.app.data.db.entity.LocalIdentityEntity
import network.columba.app.data.db.entity.MessageEntity
import network.columba.app.domain.model.SignatureStatus
import network.columba.app.rns.api.util.ThreadFieldCodec
import network.columba.app.rns.host.util.PeerNameResolver

/**
 * Persists an inbound message: creates/updates the conversation summary and inserts the message row.
 *
 * The messageExists guard prevents duplicate rows when the same message is persisted again.
 */
internal class PersistMessageStep(
    private val manager: ServicePersistenceManager,
    private val messageHash: String,
    private val activeIdentity: LocalIdentityEntity,
    private val sourceHash: String,
    private val resolvedName: String,
    private val peerName: String,
    private val publicKey: ByteArray?,
    private val sanitizedPreview: String,
    private val receivedAt: Long,
    private val fieldsJson: String,
    private val sanitizedContent: String,
    private val timestamp: Long,
    private val deliveryMethod: String,
    private val replyToMessageId: String?,
    private val receivedHopCount: Int?,
    private val receivedInterface: String?,
    private val receivedRssi: Int?,
    private val receivedSnr: Float?,
    private val signatureEvidence: ByteArray? = null,
) {
    suspend operator fun invoke() {
        // Returning before any write means a re-delivered message leaves the conversation's
        // preview, timestamp and unread count untouched.
        if (manager.messageDao.messageExists(messageHash, activeIdentity.identityHash)) {
            return
        }

        // Create the conversation on first contact, otherwise refresh its summary and bump the unread count
        val currentConversation =
            manager.conversationDao.getConversation(sourceHash, activeIdentity.identityHash)
        if (currentConversation == null) {
            val newConversation =
                ConversationEntity(
                    sourceHash,
                    activeIdentity.identityHash,
                    peerName,
                    publicKey,
                    sanitizedPreview,
                    receivedAt,
                    1,
                    0L,
                )
            manager.conversationDao.insertConversation(newConversation)
        } else {
            val updatedPeerName =
                if (PeerNameResolver.isValidPeerName(resolvedName)) peerName else currentConversation.peerName
            val updated =
                currentConversation.copy(
                    peerName = updatedPeerName,
                    peerPublicKey = publicKey ?: currentConversation.peerPublicKey,
                    lastMessage = sanitizedPreview,
                    lastMessageTimestamp = receivedAt,
                    unreadCount = currentConversation.unreadCount + 1,
                )
            manager.conversationDao.updateConversation(updated)
        }

        // A message from a sender whose key is not known yet keeps its evidence, to be verified once the key arrives.
        val signatureStatus =
            signatureEvidence?.let { evidence ->
                publicKey?.let { LxmfSignatureVerifier.verify(evidence, messageHash, sourceHash, activeIdentity.destinationHash, it) }
                    ?: SignatureStatus.SOURCE_UNKNOWN
            }

        // Insert message into database
        val message =
            MessageEntity(
                id = messageHash,
                conversationHash = sourceHash,
                identityHash = activeIdentity.identityHash,
                content = sanitizedContent,
                timestamp = timestamp,
                isFromMe = false,
                status = "delivered",
                isRead = false,
                fieldsJson = fieldsJson,
                deliveryMethod = deliveryMethod,
                errorMessage = null,
                replyToMessageId = replyToMessageId,
                receivedHopCount = receivedHopCount,
                receivedInterface = receivedInterface,
                receivedRssi = receivedRssi,
                receivedSnr = receivedSnr,
                receivedAt = receivedAt,
                // Left for the service's notifier (or the app) to claim.
                notificationHandled = false,
                threadId = ThreadFieldCodec.threadIdFromFieldsJson(fieldsJson),
                signatureStatus = signatureStatus,
            )
        // Evidence is stored only for SOURCE_UNKNOWN. For example, evidence with a null publicKey
        // is kept, while evidence that was already verified is passed as null.
        manager.messageDao.insertMessageWithSignatureEvidence(message, signatureEvidence.takeIf { signatureStatus == SignatureStatus.SOURCE_UNKNOWN })
        // Activity is stamped with the local receipt time, not the sender's timestamp.
        manager.peerActivityDao.recordActivity(sourceHash, receivedAt, "MESSAGE")

        // Only messages carrying a thread id update thread grouping
        val threadId = message.threadId ?: return
        // An explicit replyToMessageId takes precedence over any reply hash decoded from
        // fieldsJson.
        val replyHash = replyToMessageId ?: ThreadFieldCodec.replyHashFromFieldsJson(fieldsJson)
        // This runs only after the message row has been inserted, and it uses receivedAt as the
        // thread's activity time.
        ThreadGrouping.applyMessageActivity(
            threadDao = manager.threadDao,
            messageDao = manager.messageDao,
            identityHash = activeIdentity.identityHash,
            conversationHash = sourceHash,
            threadId = threadId,
            replyToMessageId = replyHash,
            content = sanitizedContent,
            activityAt = receivedAt,
        )
    }
}
