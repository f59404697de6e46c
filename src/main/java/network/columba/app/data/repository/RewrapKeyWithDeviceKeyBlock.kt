package network.columba.app.data.repository

import android.util.Log

/**
 * Re-wraps a raw identity private key under this device's key and persists it.
 *
 * Encryption is performed before the database write, so an encryption failure inside the try
 * leaves no partial DB write behind. A key of the wrong size is rejected without logging.
 */
internal suspend fun IdentityRepository.rewrapKeyWithDeviceKeyBlock(
    keyData: ByteArray,
    identityHash: String,
): Result<Unit> =
    try {
        // A wrong size returns a failure instead of throwing, so nothing reaches the encryptor or
        // the database.
        if (keyData.size != 64) {
            Result.failure(IllegalArgumentException("Identity key must be 64 bytes (got ${keyData.size})"))
        } else {
            val encrypted = keyEncryptor.encryptWithDeviceKey(keyData)
            val updated = identityDao.updateEncryptedKeyData(identityHash, encrypted, 1)
            // Zero rows updated means no matching identity row; check throws
            // IllegalStateException, which the catch below turns into a logged failure.
            check(updated == 1) {
                "Identity row $identityHash was not found during key recovery"
            }
            Result.success(Unit)
        }
    } catch (e: Exception) {
        // Only the first 8 characters of the hash are logged; a shorter hash is logged whole.
        Log.e("IdentityRepository", "Failed to re-wrap key for ${identityHash.take(8)}...", e)
        Result.failure(e)
    }
