package network.columba.app.data.db.dao

import androidx.room.Dao
import androidx.room.Transaction
import kotlinx.coroutines.flow.Flow
import network.columba.app.data.db.entity.LocalIdentityEntity

/** Room DAO for the user's own identities; the SQL stands in [LocalIdentityDao_Impl]. */
@Dao
interface LocalIdentityDao {
    suspend fun insert(identity: LocalIdentityEntity)

    fun getAllIdentities(): Flow<List<LocalIdentityEntity>>

    suspend fun getAllIdentitiesList(): List<LocalIdentityEntity>

    fun getActiveIdentity(): Flow<LocalIdentityEntity?>

    suspend fun getActiveIdentitySync(): LocalIdentityEntity?

    suspend fun getIdentity(identityHash: String): LocalIdentityEntity?

    suspend fun getIdentityCount(): Int

    suspend fun identityExists(identityHash: String): Boolean

    suspend fun updateDisplayName(identityHash: String, displayName: String)

    suspend fun updateIconAppearance(identityHash: String, iconName: String?, foregroundColor: String?, backgroundColor: String?)

    suspend fun updateLastUsedTimestamp(identityHash: String, timestamp: Long)

    suspend fun updateFilePath(identityHash: String, filePath: String)

    /** Returns the number of rows changed (0 when the identity does not exist). */
    suspend fun updateEncryptedKeyData(identityHash: String, encryptedKeyData: ByteArray, keyEncryptionVersion: Int): Int

    suspend fun deleteIdentity(identityHash: String)

    /** Marks exactly this identity active; the query clears the flag on all others in the same statement. */
    suspend fun setActiveInternal(identityHash: String)

    @Transaction
    suspend fun setActive(identityHash: String) {
        setActiveInternal(identityHash)
    }
}
