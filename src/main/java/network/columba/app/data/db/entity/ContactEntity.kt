package network.columba.app.data.db.entity

import androidx.room.Entity

/** Row of "contacts": one per destination and local identity. */
@Entity(tableName = "contacts", primaryKeys = ["destinationHash", "identityHash"])
data class ContactEntity(
    val destinationHash: String,
    val identityHash: String,
    val publicKey: ByteArray? = null,
    val customNickname: String? = null,
    val notes: String? = null,
    val tags: String? = null,
    val addedTimestamp: Long,
    val addedVia: String,
    val lastInteractionTimestamp: Long = 0,
    val isPinned: Boolean = false,
    val status: ContactStatus = ContactStatus.ACTIVE,
    val isMyRelay: Boolean = false,
)

/** Whether a contact's identity is known (ACTIVE) or still being looked up. */
enum class ContactStatus {
    ACTIVE,
    PENDING_IDENTITY,
    UNRESOLVED,
}
