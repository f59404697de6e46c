/*
 * Keeps the user's own identities: the active one and the full list come straight from the DAO as
 * flows, while imports, key restores, timestamp updates and deletions return Result values instead
 * of throwing. The key encryptor is given the application context when the repository is built,
 * before any method can use it. Import, key restore and the encryption migration are handed to
 * separate helper blocks.
 */
package network.columba.app.data.repository

import android.content.Context
import android.util.Log
import dagger.hilt.android.qualifiers.ApplicationContext
import java.io.File
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.withContext
import network.columba.app.data.crypto.IdentityKeyEncryptor
import network.columba.app.data.crypto.IdentityKeyMigrator
import network.columba.app.data.crypto.IdentityKeyProvider
import network.columba.app.data.db.ColumbaDatabase
import network.columba.app.data.db.dao.LocalIdentityDao
import network.columba.app.data.db.entity.LocalIdentityEntity

private const val TAG = "IdentityRepository"

/** The user's own identities: which one is active, their names and icons, and their keys. */
@Singleton
class IdentityRepository @Inject constructor(
    internal val identityDao: LocalIdentityDao,
    internal val database: ColumbaDatabase,
    @ApplicationContext internal val context: Context,
    internal val ioDispatcher: CoroutineDispatcher,
    internal val keyEncryptor: IdentityKeyEncryptor,
    internal val keyMigrator: IdentityKeyMigrator,
    internal val keyProvider: IdentityKeyProvider,
) {
    init {
        // Set in init, so every later call that reaches keyEncryptor finds the application context
        // already set.
        keyEncryptor.context = context
    }

    /**
     * A custom getter, so each read asks the DAO for its flow again rather than holding one.
     */
    val activeIdentity: Flow<LocalIdentityEntity?> get() = identityDao.getActiveIdentity()

    val allIdentities: Flow<List<LocalIdentityEntity>> get() = identityDao.getAllIdentities()

    /**
     * Unlike importIdentity, restoreIdentityKey and deleteIdentity, this switches to
     * Dispatchers.IO directly, not the injected ioDispatcher.
     */
    suspend fun updateLastUsedTimestamp(identityHash: String): Result<Unit> =
        withContext(Dispatchers.IO) {
            // Exceptions from the DAO become Result.failure; nothing is logged here.
            try {
                val timestamp = System.currentTimeMillis()
                identityDao.updateLastUsedTimestamp(identityHash, timestamp)
                Result.success(Unit)
            } catch (e: Exception) {
                Result.failure(e)
            }
        }

    /** Stores an identity; a 64-byte key is kept wrapped with the device key. */
    suspend fun importIdentity(
        identityHash: String,
        displayName: String,
        destinationHash: String,
        filePath: String,
        keyData: ByteArray?,
    ): Result<LocalIdentityEntity> =
        withContext(ioDispatcher) { ImportIdentityBlock(keyData, this@IdentityRepository, identityHash, displayName, destinationHash, filePath)() }

    /** Puts a key back (for example from a backup file) under the device key. */
    suspend fun restoreIdentityKey(identityHash: String, keyData: ByteArray): Result<Unit> =
        withContext(ioDispatcher) { rewrapKeyWithDeviceKeyBlock(keyData, identityHash) }

    /** Deletes the identity with everything that cascades from it, and its identity file. */
    suspend fun deleteIdentity(identityHash: String): Result<Unit> =
        withContext(ioDispatcher) {
            runCatching {
                // Read before deleting, because the row's filePath is gone once deleteIdentity
                // runs.
                val identity = identityDao.getIdentity(identityHash)
                identityDao.deleteIdentity(identityHash)
                // Skipped when no row existed or the path is empty, such as "". File.delete's
                // Boolean is ignored, so a missing file still counts as success.
                identity?.filePath?.takeIf { it.isNotEmpty() }?.let { File(it).delete() }
                // The let yields Boolean?, so Unit is returned explicitly to give Result<Unit>.
                Unit
            }.onFailure { Log.e(TAG, "Failed to delete identity ${identityHash.take(8)}", it) }
        }

    /**
     * No withContext here; the dispatcher is whatever runEncryptionMigrationBlock itself chooses
     * or the caller's.
     */
    suspend fun runEncryptionMigration() = runEncryptionMigrationBlock()
}
