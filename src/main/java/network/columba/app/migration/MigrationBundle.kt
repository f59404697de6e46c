/*
 * Defines the serialisable shape of an export, the preview and result types an import reports, and
 * the byte format of the file. The exporter fills a MigrationBundle, serialises it to JSON inside
 * a ZIP and, when given a password, wraps the ZIP through MigrationCrypto.encrypt. A reader first
 * checks the two-byte header with isEncrypted, decrypts if needed, and then decodes. Byte arrays
 * cross the JSON as Base64 text through b64 and unb64.
 */
package network.columba.app.migration

import android.util.Base64
import java.security.SecureRandom
import javax.crypto.AEADBadTagException
import javax.crypto.Cipher
import javax.crypto.SecretKeyFactory
import javax.crypto.spec.GCMParameterSpec
import javax.crypto.spec.PBEKeySpec
import javax.crypto.spec.SecretKeySpec
import kotlinx.serialization.Serializable
import network.columba.app.viewmodel.UiMessage

/** Everything one export holds; byte arrays are Base64 text. */
@Serializable
data class MigrationBundle(
    val version: Int = MigrationCrypto.BUNDLE_VERSION,
    val exportedAt: Long,
    val identities: List<IdentityExport> = emptyList(),
    val conversations: List<ConversationExport> = emptyList(),
    val messages: List<MessageExport> = emptyList(),
    val contacts: List<ContactExport> = emptyList(),
    val announces: List<AnnounceExport> = emptyList(),
    val peerIdentities: List<PeerIdentityExport> = emptyList(),
    val interfaces: List<InterfaceExport> = emptyList(),
    val customThemes: List<CustomThemeExport> = emptyList(),
    val callHistory: List<CallHistoryExport> = emptyList(),
    val callHistoryDeletions: List<CallHistoryDeletionExport> = emptyList(),
    val threads: List<ThreadExport> = emptyList(),
    val preferences: List<PreferenceEntry> = emptyList(),
    val attachments: List<AttachmentRef> = emptyList(),
    val ratchets: List<RatchetRef> = emptyList(),
)

/**
 * One local identity. The exporter fills keyData with the Base64 of the decrypted key, or null
 * when the identity stores no key.
 */
@Serializable
data class IdentityExport(
    val identityHash: String,
    val displayName: String,
    val destinationHash: String,
    /** The 64-byte private key in the clear; the export file as a whole may be password-encrypted. */
    val keyData: String?,
    val createdTimestamp: Long,
    val lastUsedTimestamp: Long,
    val isActive: Boolean,
    val iconName: String? = null,
    val iconForegroundColor: String? = null,
    val iconBackgroundColor: String? = null,
)

/**
 * A stored message together with the identity it belongs to; signatureStatus holds a
 * SignatureStatus name and threadId holds the Base64 of the thread's bytes.
 */
@Serializable
data class MessageExport(
    val id: String,
    val conversationHash: String,
    val identityHash: String,
    val content: String,
    val timestamp: Long,
    val isFromMe: Boolean,
    val status: String,
    val isRead: Boolean,
    val fieldsJson: String? = null,
    val reactionsJson: String? = null,
    val deliveryMethod: String? = null,
    val errorMessage: String? = null,
    val replyToMessageId: String? = null,
    val receivedHopCount: Int? = null,
    val receivedInterface: String? = null,
    val receivedRssi: Int? = null,
    val receivedSnr: Float? = null,
    val receivedAt: Long? = null,
    val sentInterface: String? = null,
    val signatureStatus: String? = null,
    val threadId: String? = null,
)

/**
 * publicKey is Base64 and status is an enum name stored as text.
 */
@Serializable
data class ContactExport(
    val destinationHash: String,
    val identityHash: String,
    val publicKey: String?,
    val customNickname: String?,
    val notes: String?,
    val tags: String?,
    val addedTimestamp: Long,
    val addedVia: String,
    val lastInteractionTimestamp: Long,
    val isPinned: Boolean,
    val status: String,
    val isMyRelay: Boolean,
)

/**
 * publicKey and appData are Base64; the other fields are copied from the stored announce as they
 * are.
 */
@Serializable
data class AnnounceExport(
    val destinationHash: String,
    val peerName: String,
    val publicKey: String,
    val appData: String?,
    val hops: Int,
    val lastSeenTimestamp: Long,
    val nodeType: String,
    val receivingInterface: String?,
    val aspect: String?,
    val isFavorite: Boolean,
    val favoritedTimestamp: Long?,
    val computedIdentityHash: String?,
)

/**
 * configJson is the interface's stored JSON text, carried through without parsing.
 */
@Serializable
data class InterfaceExport(
    val name: String,
    val type: String,
    val enabled: Boolean,
    val configJson: String,
    val displayOrder: Int,
)

/** A custom theme; [colors] holds the seed, light and dark colours in table column order. */
@Serializable
data class CustomThemeExport(
    val name: String,
    val description: String,
    val createdTimestamp: Long,
    val modifiedTimestamp: Long,
    val baseTheme: String?,
    val colors: List<Int>,
)

/**
 * One call attempt of a local identity; the nullable stage times and outcome are copied as stored,
 * nulls included.
 */
@Serializable
data class CallHistoryExport(
    val callAttemptId: String,
    val localIdentityHash: String,
    val remoteIdentityHash: String,
    val direction: String,
    val peerDisplayNameSnapshot: String?,
    val codecProfileCode: Int?,
    val attemptedAt: Long,
    val ringingAt: Long?,
    val connectedAt: Long?,
    val endedAt: Long?,
    val outcome: String?,
    val inferredEnding: Boolean,
    val failureReason: String?,
    val serviceInstanceId: String,
)

/** What an export holds, shown before the user confirms the import. */
data class MigrationPreview(
    val version: Int,
    val exportedAt: Long,
    val identityCount: Int,
    val conversationCount: Int,
    val messageCount: Int,
    val contactCount: Int,
    val announceCount: Int,
    val peerIdentityCount: Int,
    val interfaceCount: Int,
    val customThemeCount: Int,
    val callHistoryCount: Int,
    val identityNames: List<String>,
)

/**
 * The end state of an import: counts on success, or a message for the user on error.
 */
sealed class ImportResult {
    // Counts cover identities, messages, contacts, announces and interfaces only; the other bundle
    // lists have no count here.
    data class Success(
        val identitiesImported: Int,
        val messagesImported: Int,
        val contactsImported: Int,
        val announcesImported: Int,
        val interfacesImported: Int,
    ) : ImportResult()

    // Carries a UiMessage rather than a thrown exception.
    data class Error(val message: UiMessage) : ImportResult()
}

/** The file is neither a plain nor an encrypted export. */
class InvalidExportFileException(message: String) : Exception(message)

/**
 * Export file formats: a plain export is a ZIP archive ("PK" header); an encrypted one is
 * `MAGIC(2) | salt(16) | iv(12) | AES-256-GCM(zip)` with a PBKDF2-SHA256 key from the password.
 */
object MigrationCrypto {
    /**
     * The default for MigrationBundle.version, so each bundle built here holds version 1.
     */
    const val BUNDLE_VERSION = 1
    /**
     * The leading bytes of an encrypted file, chosen to differ from the ZIP header below.
     */
    private val MAGIC = byteArrayOf(0x43, 0x45) // "CE"
    /**
     * The first two bytes of a ZIP local file header; they mark a plain export.
     */
    private val ZIP = byteArrayOf(0x50, 0x4B) // "PK"
    /**
     * A new random salt is drawn for each export, so the same password yields a different key each
     * time.
     */
    private const val SALT_BYTES = 16
    /**
     * The GCM nonce length. decrypt reads exactly this many bytes after the salt, so the IV the
     * cipher generates must have this length.
     */
    private const val IV_BYTES = 12
    /**
     * The PBKDF2 round count. It is not stored in the file, so decryption must use the same value
     * that encryption used.
     */
    private const val ITERATIONS = 120_000

    /** True for an encrypted export, false for a plain one; throws for anything else. */
    fun isEncrypted(header: ByteArray): Boolean =
        when {
            // Arrays shorter than two bytes fall through to the exception, so an empty header is
            // rejected rather than read out of bounds.
            header.size >= 2 && header[0] == MAGIC[0] && header[1] == MAGIC[1] -> true
            // Only the two bytes are checked, not the rest of the archive.
            header.size >= 2 && header[0] == ZIP[0] && header[1] == ZIP[1] -> false
            else -> throw InvalidExportFileException("Not a migration export")
        }

    /**
     * For a 1000-byte ZIP the output is 2 magic + 16 salt + 12 IV + 1000 ciphertext + 16 tag =
     * 1046 bytes, because GCM appends a 128-bit tag.
     */
    fun encrypt(plain: ByteArray, password: String): ByteArray {
        val salt = ByteArray(SALT_BYTES).also { SecureRandom().nextBytes(it) }
        val cipher = Cipher.getInstance("AES/GCM/NoPadding")
        // Initialised without parameters, so the cipher generates its own random IV, which is read
        // back through cipher.iv.
        cipher.init(Cipher.ENCRYPT_MODE, key(password, salt))
        // The order matters, because decrypt reads the salt, IV and ciphertext at fixed offsets in
        // this concatenation.
        return MAGIC + salt + cipher.iv + cipher.doFinal(plain)
    }

    /** Throws [WrongPasswordException] when the password does not open the file. */
    fun decrypt(data: ByteArray, password: String): ByteArray {
        // A ZIP header is reported here as not encrypted; any other header has already thrown
        // inside isEncrypted.
        if (!isEncrypted(data)) throw InvalidExportFileException("Export is not encrypted")
        val salt = data.copyOfRange(2, 2 + SALT_BYTES)
        // 2 + 16 + 12 = 30, the offset where ciphertext and tag begin.
        val ivEnd = 2 + SALT_BYTES + IV_BYTES
        val cipher = Cipher.getInstance("AES/GCM/NoPadding")
        // The IV is read straight from bytes 18 to 29 of data, with the same 128-bit tag length
        // that encryption used.
        cipher.init(Cipher.DECRYPT_MODE, key(password, salt), GCMParameterSpec(128, data, 2 + SALT_BYTES, IV_BYTES))
        return try {
            // Decrypts everything after offset 30 and checks the tag in one step.
            cipher.doFinal(data, ivEnd, data.size - ivEnd)
        } catch (e: AEADBadTagException) {
            // A failed tag check is reported as a wrong password; a damaged file fails the same
            // check and gets the same exception.
            throw WrongPasswordException("Wrong password", e)
        }
    }

    /**
     * PBKDF2 with HMAC-SHA256 over the password's characters, ITERATIONS rounds and 256 output
     * bits, which gives an AES-256 key.
     */
    private fun key(password: String, salt: ByteArray) =
        SecretKeySpec(SecretKeyFactory.getInstance("PBKDF2WithHmacSHA256").generateSecret(PBEKeySpec(password.toCharArray(), salt, ITERATIONS, 256)).encoded, "AES")
}

/**
 * NO_WRAP keeps the text on one line, with no line breaks inserted.
 */
internal fun ByteArray.b64(): String = Base64.encodeToString(this, Base64.NO_WRAP)

/**
 * Must use the same flag as b64; malformed text makes android.util.Base64 throw
 * IllegalArgumentException.
 */
internal fun String.unb64(): ByteArray = Base64.decode(this, Base64.NO_WRAP)
