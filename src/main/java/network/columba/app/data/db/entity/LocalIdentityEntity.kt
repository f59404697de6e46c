package network.columba.app.data.db.entity

import androidx.room.Entity
import androidx.room.PrimaryKey

/** Row of "local_identities": one of the user's own identities. */
@Entity(tableName = "local_identities")
data class LocalIdentityEntity(
    @PrimaryKey val identityHash: String,
    val displayName: String,
    val destinationHash: String,
    val filePath: String,
    val keyData: ByteArray? = null,
    val encryptedKeyData: ByteArray? = null,
    val keyEncryptionVersion: Int = 0,
    val passwordSalt: ByteArray? = null,
    val passwordVerificationHash: ByteArray? = null,
    val createdTimestamp: Long,
    val lastUsedTimestamp: Long = 0,
    val isActive: Boolean = false,
    val iconName: String? = null,
    val iconForegroundColor: String? = null,
    val iconBackgroundColor: String? = null,
)
