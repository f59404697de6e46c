package network.columba.app.data.db.entity

import androidx.room.Entity
import network.columba.app.domain.model.SignatureStatus

/** Row of the "messages" table; conversationHash is the peer's hash. */
@Entity(tableName = "messages", primaryKeys = ["id", "identityHash"])
data class MessageEntity(
    val id: String,
    val conversationHash: String,
    val identityHash: String,
    val content: String,
    val timestamp: Long,
    val isFromMe: Boolean,
    val status: String,
    val isRead: Boolean = false,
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
    val notificationHandled: Boolean = true,
    val threadId: ByteArray? = null,
)
