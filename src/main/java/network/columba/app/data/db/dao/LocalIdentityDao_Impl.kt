package network.columba.app.data.db.dao

import androidx.room.RoomDatabase
import androidx.room.coroutines.createFlow
import androidx.room.util.performInTransactionSuspending
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement
import javax.`annotation`.processing.Generated
import kotlin.reflect.KClass
import kotlinx.coroutines.flow.Flow
import network.columba.app.data.db.entity.LocalIdentityEntity

@Suppress("UNCHECKED_CAST", "LocalVariableName", "FunctionName", "PropertyName")
@Generated(value = ["androidx.room.RoomProcessor"])
class LocalIdentityDao_Impl(
    __db: RoomDatabase,
) : LocalIdentityDao {
    private val __db: RoomDatabase = __db

    private val __insertAdapterOfLocalIdentityEntity = LocalIdentityInsertAdapter()

    override suspend fun insert(identity: LocalIdentityEntity): Unit =
        performSuspending(__db, false, true) { _connection -> __insertAdapterOfLocalIdentityEntity.insert(_connection, identity) }

    override fun getAllIdentities(): Flow<List<LocalIdentityEntity>> =
        createFlow(__db, false, arrayOf("local_identities")) { _connection ->
            _connection.queryList("SELECT * FROM local_identities ORDER BY lastUsedTimestamp DESC", read = ::__readLocalIdentityEntity)
        }

    override suspend fun getAllIdentitiesList(): List<LocalIdentityEntity> =
        __db.queryList("SELECT * FROM local_identities ORDER BY lastUsedTimestamp DESC", read = ::__readLocalIdentityEntity)

    override fun getActiveIdentity(): Flow<LocalIdentityEntity?> =
        createFlow(__db, false, arrayOf("local_identities")) { _connection ->
            _connection.queryList("SELECT * FROM local_identities WHERE isActive = 1 LIMIT 1", read = ::__readLocalIdentityEntity).firstOrNull()
        }

    override suspend fun getActiveIdentitySync(): LocalIdentityEntity? =
        __db.queryList("SELECT * FROM local_identities WHERE isActive = 1 LIMIT 1", read = ::__readLocalIdentityEntity).firstOrNull()

    override suspend fun getIdentity(identityHash: String): LocalIdentityEntity? =
        __db.queryList("SELECT * FROM local_identities WHERE identityHash = ?", identityHash, read = ::__readLocalIdentityEntity).firstOrNull()

    override suspend fun getIdentityCount(): Int = __db.queryList("SELECT COUNT(*) FROM local_identities") { it.getLong(0).toInt() }.first()

    override suspend fun identityExists(identityHash: String): Boolean =
        __db.queryList("SELECT EXISTS(SELECT 1 FROM local_identities WHERE identityHash = ?)", identityHash) { it.getLong(0) != 0L }.first()

    override suspend fun updateDisplayName(identityHash: String, displayName: String) {
        __db.executeUpdate("UPDATE local_identities SET displayName = ? WHERE identityHash = ?", displayName, identityHash)
    }

    override suspend fun updateIconAppearance(identityHash: String, iconName: String?, foregroundColor: String?, backgroundColor: String?) {
        __db.executeUpdate(
            "UPDATE local_identities SET iconName = ?, iconForegroundColor = ?, iconBackgroundColor = ? WHERE identityHash = ?",
            iconName, foregroundColor, backgroundColor, identityHash,
        )
    }

    override suspend fun updateLastUsedTimestamp(identityHash: String, timestamp: Long) {
        __db.executeUpdate("UPDATE local_identities SET lastUsedTimestamp = ? WHERE identityHash = ?", timestamp, identityHash)
    }

    override suspend fun updateFilePath(identityHash: String, filePath: String) {
        __db.executeUpdate("UPDATE local_identities SET filePath = ? WHERE identityHash = ?", filePath, identityHash)
    }

    override suspend fun updateEncryptedKeyData(identityHash: String, encryptedKeyData: ByteArray, keyEncryptionVersion: Int): Int =
        __db.executeUpdate(
            "UPDATE local_identities SET encryptedKeyData = ?, keyEncryptionVersion = ?, keyData = NULL WHERE identityHash = ?",
            encryptedKeyData, keyEncryptionVersion, identityHash,
        )

    override suspend fun deleteIdentity(identityHash: String) {
        __db.executeUpdate("DELETE FROM local_identities WHERE identityHash = ?", identityHash)
    }

    override suspend fun setActiveInternal(identityHash: String) {
        __db.executeUpdate("UPDATE local_identities SET isActive = CASE WHEN identityHash = ? THEN 1 ELSE 0 END", identityHash)
    }

    override suspend fun setActive(identityHash: String): Unit =
        performInTransactionSuspending(__db) { LocalIdentityDaoSetActiveBlock(this, identityHash)() }

    private fun __readLocalIdentityEntity(_stmt: SQLiteStatement): LocalIdentityEntity =
        LocalIdentityEntity(
            _stmt.text("identityHash"), _stmt.text("displayName"), _stmt.text("destinationHash"), _stmt.text("filePath"),
            _stmt.blobOrNull("keyData"), _stmt.blobOrNull("encryptedKeyData"), _stmt.int("keyEncryptionVersion"),
            _stmt.blobOrNull("passwordSalt"), _stmt.blobOrNull("passwordVerificationHash"), _stmt.long("createdTimestamp"),
            _stmt.long("lastUsedTimestamp"), _stmt.bool("isActive"), _stmt.textOrNull("iconName"),
            _stmt.textOrNull("iconForegroundColor"), _stmt.textOrNull("iconBackgroundColor"),
        )

    companion object {
        public fun getRequiredConverters(): List<KClass<*>> = emptyList()
    }
}
