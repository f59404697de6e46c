/*
 * Resolves an identity hash to its private key bytes on the IO dispatcher, returning every
 * failure, including an unknown hash, as a failed Result.
 */
package network.columba.app.data.crypto

import android.content.Context
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import network.columba.app.data.db.dao.LocalIdentityDao

/** Hands out an identity's private key in the clear, unwrapping it with the device key when stored encrypted. */
@Singleton
class IdentityKeyProvider @Inject constructor(
    @ApplicationContext private val context: Context,
    private val identityDao: LocalIdentityDao,
    private val encryptor: IdentityKeyEncryptor,
) {
    /**
     * Gives the encryptor a context so the file-kept device key works where no Keystore is
     * present.
     */
    init {
        encryptor.context = context
    }

    suspend fun getDecryptedKeyData(identityHash: String): Result<ByteArray> =
        withContext(Dispatchers.IO) {
            runCatching {
                val identity = identityDao.getIdentity(identityHash) ?: throw IllegalArgumentException("Unknown identity $identityHash")
                val encrypted = identity.encryptedKeyData
                // An encrypted blob with a version above 0 is preferred; plain keyData is used
                // only otherwise, and a row with neither is reported as corrupted.
                when {
                    encrypted != null && identity.keyEncryptionVersion > 0 -> encryptor.decryptWithDeviceKey(encrypted)
                    identity.keyData != null -> identity.keyData
                    else -> throw CorruptedKeyException("No key data stored for $identityHash")
                }
            }
        }
}
