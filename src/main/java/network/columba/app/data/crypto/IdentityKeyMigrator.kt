/*
 * Encrypts each identity whose key is stored in the clear and marked version 0, writing a
 * device-key blob with version 1 through LocalIdentityDao.
 */
package network.columba.app.data.crypto

import android.content.Context
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import javax.inject.Singleton
import network.columba.app.data.db.dao.LocalIdentityDao

/** Counts of one encryption migration run. */
data class MigrationResult(
    val successCount: Int,
    val failureCount: Int,
)

/** Moves identity keys still stored in the clear to device-key encryption. */
@Singleton
class IdentityKeyMigrator @Inject constructor(
    @ApplicationContext private val context: Context,
    private val identityDao: LocalIdentityDao,
    private val encryptor: IdentityKeyEncryptor,
) {
    suspend fun migrateUnencryptedIdentities(): Result<MigrationResult> =
        runCatching {
            // Set first because the device key may fall back to a file that needs a context.
            encryptor.context = context
            var ok = 0
            var failed = 0
            identityDao.getAllIdentitiesList().filter { it.keyData != null && it.keyEncryptionVersion == 0 }.forEach { identity ->
                val changed = runCatching { identityDao.updateEncryptedKeyData(identity.identityHash, encryptor.encryptWithDeviceKey(identity.keyData!!), 1) }
                // A row counts as migrated only when the update reports exactly one changed row;
                // an exception for one identity counts as a failure and the loop goes on.
                if (changed.getOrNull() == 1) ok++ else failed++
            }
            MigrationResult(ok, failed)
        }
}
