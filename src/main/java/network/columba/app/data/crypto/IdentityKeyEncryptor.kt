/*
 * Seals identity private keys for storage and opens them again, using either a per-device AES key
 * or a key derived from a password. Each blob starts with a version byte, and password blobs also
 * carry their salt, so the decrypt methods reject the wrong kind of blob before using the cipher.
 * seal and open serve both paths. deviceKey falls back to fileDeviceKey, which needs context to be
 * set first.
 */
package network.columba.app.data.crypto

import android.content.Context
import java.io.File
import java.security.KeyStore
import java.security.SecureRandom
import javax.crypto.Cipher
import javax.crypto.KeyGenerator
import javax.crypto.SecretKey
import javax.crypto.SecretKeyFactory
import javax.crypto.spec.GCMParameterSpec
import javax.crypto.spec.PBEKeySpec
import javax.crypto.spec.SecretKeySpec
import javax.inject.Inject
import javax.inject.Singleton

/**
 * Wraps identity private keys with AES-256-GCM. The device key lives in the Android Keystore;
 * where the platform has no Keystore provider it is kept in a private file of the app instead.
 * Blobs are `version(1) | iv(12) | ciphertext+tag`; password blobs add `salt(16)` after the version.
 */
@Singleton
class IdentityKeyEncryptor @Inject constructor() {
    /** Set by the application before first use; needed only for the file-kept device key. */
    @Volatile
    var context: Context? = null

    private val random = SecureRandom()

    /**
     * A 32-byte key becomes a 61-byte blob: 1 version byte, a 12-byte IV, 32 ciphertext bytes and
     * a 16-byte tag.
     */
    fun encryptWithDeviceKey(plain: ByteArray): ByteArray = byteArrayOf(VERSION_DEVICE) + seal(deviceKey(), plain)

    fun decryptWithDeviceKey(blob: ByteArray): ByteArray {
        if (blob.isEmpty() || blob[0] != VERSION_DEVICE) throw CorruptedKeyException("Not a device-key blob")
        // Any failure here, including a failure to get the device key, surfaces as
        // CorruptedKeyException.
        return try {
            open(deviceKey(), blob.copyOfRange(1, blob.size))
        } catch (e: Exception) {
            throw CorruptedKeyException("Key data could not be decrypted", e)
        }
    }

    fun encryptWithPassword(plain: ByteArray, password: String): ByteArray {
        // A fresh salt per call gives a different derived key each time; a 32-byte key becomes 1 +
        // 16 + 12 + 32 + 16 = 77 bytes.
        val salt = ByteArray(SALT_BYTES).also { random.nextBytes(it) }
        return byteArrayOf(VERSION_PASSWORD) + salt + seal(passwordKey(password, salt), plain)
    }

    /** Throws [WrongPasswordException] when the password does not open the blob. */
    fun decryptWithPassword(blob: ByteArray, password: String): ByteArray {
        if (blob.size < 1 + SALT_BYTES || blob[0] != VERSION_PASSWORD) throw CorruptedKeyException("Not a password blob")
        val salt = blob.copyOfRange(1, 1 + SALT_BYTES)
        // Only a failed tag check counts as a wrong password; other failures propagate unchanged.
        return try {
            open(passwordKey(password, salt), blob.copyOfRange(1 + SALT_BYTES, blob.size))
        } catch (e: javax.crypto.AEADBadTagException) {
            throw WrongPasswordException("Wrong password", e)
        }
    }

    private fun seal(key: SecretKey, plain: ByteArray): ByteArray {
        val cipher = Cipher.getInstance(TRANSFORMATION)
        // No IV is passed in, so the cipher picks its own; it is read back and stored in front of
        // the ciphertext.
        cipher.init(Cipher.ENCRYPT_MODE, key)
        return cipher.iv + cipher.doFinal(plain)
    }

    private fun open(key: SecretKey, data: ByteArray): ByteArray {
        val cipher = Cipher.getInstance(TRANSFORMATION)
        // The first 12 bytes are the IV, and the rest, tag included, is decrypted with a 128-bit
        // tag check.
        cipher.init(Cipher.DECRYPT_MODE, key, GCMParameterSpec(128, data, 0, IV_BYTES))
        return cipher.doFinal(data, IV_BYTES, data.size - IV_BYTES)
    }

    private fun passwordKey(password: String, salt: ByteArray): SecretKey {
        // PBKDF2-HMAC-SHA256 with 120,000 iterations and the blob's salt turns the password into a
        // 256-bit AES key.
        val spec = PBEKeySpec(password.toCharArray(), salt, PBKDF2_ITERATIONS, 256)
        return SecretKeySpec(SecretKeyFactory.getInstance("PBKDF2WithHmacSHA256").generateSecret(spec).encoded, "AES")
    }

    /**
     * Synchronized so that concurrent first uses do not each generate a Keystore key under the
     * same alias.
     */
    @Synchronized
    private fun deviceKey(): SecretKey =
        try {
            val store = KeyStore.getInstance(ANDROID_KEYSTORE).apply { load(null) }
            (store.getKey(KEY_ALIAS, null) as? SecretKey) ?: KeyGenerator.getInstance("AES", ANDROID_KEYSTORE).run {
                init(
                    android.security.keystore.KeyGenParameterSpec.Builder(
                        KEY_ALIAS,
                        android.security.keystore.KeyProperties.PURPOSE_ENCRYPT or android.security.keystore.KeyProperties.PURPOSE_DECRYPT,
                    ).setBlockModes("GCM").setEncryptionPaddings("NoPadding").setKeySize(256).build(),
                )
                generateKey()
            }
        } catch (e: java.security.KeyStoreException) {
            // KeyStore.getInstance throws KeyStoreException when no provider of that name exists,
            // which switches to the file-kept key.
            fileDeviceKey()
        }

    private fun fileDeviceKey(): SecretKey {
        val ctx = checkNotNull(context) { "No Android Keystore and no context for the device key file" }
        val file = File(ctx.noBackupFilesDir, KEY_FILE)
        // 32 random bytes are written once into the no-backup directory, and later calls read the
        // same bytes back.
        if (!file.exists()) file.writeBytes(ByteArray(32).also { random.nextBytes(it) })
        return SecretKeySpec(file.readBytes(), "AES")
    }

    companion object {
        const val VERSION_DEVICE: Byte = 1
        const val VERSION_PASSWORD: Byte = 2
        private const val TRANSFORMATION = "AES/GCM/NoPadding"
        private const val IV_BYTES = 12
        private const val SALT_BYTES = 16
        private const val PBKDF2_ITERATIONS = 120_000
        private const val ANDROID_KEYSTORE = "AndroidKeyStore"
        private const val KEY_ALIAS = "columba_identity_key"
        private const val KEY_FILE = "identity_device_key"
    }
}
