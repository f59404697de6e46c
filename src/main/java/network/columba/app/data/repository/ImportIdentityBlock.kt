/*
 * Builds a local identity record from imported metadata and optional raw key bytes, stores it
 * through the repository's DAO, and returns the saved entity or the caught exception as a Result.
 * Key bytes are encrypted with the repository's device key only when they are exactly 64 bytes
 * long. Otherwise the record is saved without key material, and the key version becomes 0 instead
 * of 1.
 */
package network.columba.app.data.repository

import network.columba.app.data.db.entity.LocalIdentityEntity

internal class ImportIdentityBlock(
    private val keyData: ByteArray?,
    private val repository: IdentityRepository,
    private val identityHash: String,
    private val displayName: String,
    private val destinationHash: String,
    private val filePath: String,
) {
    suspend operator fun invoke(): Result<LocalIdentityEntity> =
        try {
            // Encrypt key material before storage
            val (prepKeyData, prepKeyVersion) =
                if (keyData != null) {
                    when {
                        // A 64-byte array is encrypted and tagged version 1, while a 32-byte
                        // array, like a null one, yields (null, 0).
                        keyData.size == 64 -> {
                            Pair(repository.keyEncryptor.encryptWithDeviceKey(keyData), 1)
                        }

                        else -> {
                            // Invalid key size — don't store the key material
                            // but allow the identity import to succeed
                            // (metadata-only)
                            Pair(null, 0)
                        }
                    }
                } else {
                    Pair(null, 0)
                }
            val identity =
                LocalIdentityEntity(
                    identityHash = identityHash,
                    displayName = displayName,
                    destinationHash = destinationHash,
                    filePath = filePath,
                    encryptedKeyData = prepKeyData,
                    keyEncryptionVersion = prepKeyVersion,
                    createdTimestamp = System.currentTimeMillis(),
                )

            repository.identityDao.insert(identity)
            Result.success(identity)
        } catch (e: Exception) {
            // Failures from encryption or from the insert land here, so callers get a failed
            // Result rather than a thrown exception.
            Result.failure(e)
        }
}
