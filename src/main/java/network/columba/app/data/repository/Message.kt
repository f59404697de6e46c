/*
 * Holds the app-level models for messages and chat list rows, plus the mapping from the stored
 * message entity to Message. isRead defaults to isFromMe, so a message built without it counts as
 * read only when it is our own.
 */
package network.columba.app.data.repository

import network.columba.app.data.db.entity.MessageEntity
import network.columba.app.domain.model.SignatureStatus

/** A message as the app works with it; [destinationHash] is the peer of its conversation. */
data class Message(
    val id: String,
    val destinationHash: String,
    val content: String,
    val timestamp: Long,
    val isFromMe: Boolean,
    val status: String,
    val isRead: Boolean = isFromMe,
    val fieldsJson: String? = null,
    val reactionsJson: String? = null,
    val deliveryMethod: String? = null,
    val errorMessage: String? = null,
    val replyToMessageId: String? = null,
    val receivedHopCount: Int? = null,
    val receivedInterface: String? = null,
    val receivedRssi: Int? = null,
    val receivedSnr: Float? = null,
    val receivedAt: Long? = null,
    val sentInterface: String? = null,
    val signatureStatus: SignatureStatus? = null,
    val threadId: ByteArray? = null,
)

/** A conversation as the chat list shows it. */
data class Conversation(
    val peerHash: String,
    val peerName: String,
    val displayName: String,
    val peerPublicKey: ByteArray?,
    val lastMessage: String,
    val lastMessageTimestamp: Long,
    val unreadCount: Int,
    val iconName: String? = null,
    val iconForegroundColor: String? = null,
    val iconBackgroundColor: String? = null,
)

/**
 * The arguments are positional and must follow Message's constructor order. The entity's
 * conversationHash becomes destinationHash and every other field keeps its name, so a new Message
 * field must be added in both places.
 */
fun MessageEntity.toDomainMessage(): Message =
    Message(
        id, conversationHash, content, timestamp, isFromMe, status, isRead, fieldsJson, reactionsJson, deliveryMethod,
        errorMessage, replyToMessageId, receivedHopCount, receivedInterface, receivedRssi, receivedSnr, receivedAt,
        sentInterface, signatureStatus, threadId,
    )
