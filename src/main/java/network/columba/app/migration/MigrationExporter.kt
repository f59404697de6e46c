/*
 * Gathers the tables of the main and interface databases, plus the DataStore preferences, into one
 * MigrationBundle. It writes the bundle as a single JSON entry in a ZIP built in memory. It stores
 * that ZIP under cacheDir/exports, encrypted when a password is given. exportData runs the chain
 * on the IO dispatcher, turns failures into a Result and returns a FileProvider URI for sharing;
 * cleanupExportFiles removes the folder afterwards.
 */
package network.columba.app.migration

import android.content.Context
import android.net.Uri
import androidx.core.content.FileProvider
import androidx.datastore.preferences.core.Preferences
import dagger.hilt.android.qualifiers.ApplicationContext
import java.io.File
import java.util.zip.ZipEntry
import java.util.zip.ZipOutputStream
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.withContext
import kotlinx.serialization.json.Json
import network.columba.app.data.crypto.IdentityKeyEncryptor
import network.columba.app.data.crypto.IdentityKeyProvider
import network.columba.app.data.database.InterfaceDatabase
import network.columba.app.data.db.ColumbaDatabase
import network.columba.app.data.db.entity.CustomThemeEntity
import network.columba.app.repository.SettingsRepository

/** Writes all app data into one export file (a ZIP holding the JSON bundle), optionally password-encrypted. */
@Singleton
class MigrationExporter @Inject constructor(
    @ApplicationContext private val context: Context,
    private val database: ColumbaDatabase,
    private val interfaceDatabase: InterfaceDatabase,
    private val settingsRepository: SettingsRepository,
    private val keyEncryptor: IdentityKeyEncryptor,
    private val keyProvider: IdentityKeyProvider,
) {
    /**
     * A getter, so the folder is rebuilt from cacheDir on each use.
     */
    private val exportDir get() = File(context.cacheDir, EXPORT_DIR)

    /** Returns a content URI of the written file. */
    suspend fun exportData(password: String? = null, onProgress: (Float) -> Unit = {}): Result<Uri> =
        withContext(Dispatchers.IO) {
            // Any exception from building, writing or the URI lookup becomes a failed Result
            // instead of propagating.
            runCatching {
                val file = exportToFile(password, onProgress)
                // The authority is the package name plus ".fileprovider" and must match a provider
                // declared for the app; getUriForFile throws when the file lies outside that
                // provider's configured paths.
                FileProvider.getUriForFile(context, "${context.packageName}.fileprovider", file)
            }
        }

    /** Builds the bundle and writes the export file into the cache; returns the file. */
    suspend fun exportToFile(password: String?, onProgress: (Float) -> Unit = {}): File {
        // Progress is reported at three fixed points: 0.05 before the database reads, 0.7 once the
        // bundle is built, and 1 after the file is written.
        onProgress(0.05f)
        // These database reads run in the caller's context; exportData is what moves them onto
        // Dispatchers.IO.
        val bundle = buildBundle()
        onProgress(0.7f)
        // The whole archive is built in memory. use closes the ZipOutputStream, which writes the
        // ZIP's central directory before toByteArray reads the buffer, so the bytes form a
        // complete archive.
        val zip = java.io.ByteArrayOutputStream().also { out ->
            ZipOutputStream(out).use { zipOut ->
                zipOut.putNextEntry(ZipEntry(BUNDLE_ENTRY))
                // String.toByteArray encodes the JSON as UTF-8.
                zipOut.write(JSON.encodeToString(MigrationBundle.serializer(), bundle).toByteArray())
                // Closes the single entry before the stream itself is closed.
                zipOut.closeEntry()
            }
        }.toByteArray()
        // mkdirs recreates cacheDir/exports after cleanupExportFiles has removed it.
        exportDir.mkdirs()
        // Named by the bundle's millisecond timestamp, as columba_export_<exportedAt>.columba.
        val file = File(exportDir, "columba_export_${bundle.exportedAt}.$EXTENSION")
        // A null or empty password writes the plain ZIP, which isEncrypted reports as false by its
        // "PK" header; any other password writes the encrypted form with the MAGIC prefix.
        file.writeBytes(if (password.isNullOrEmpty()) zip else MigrationCrypto.encrypt(zip, password))
        // Reported only after the file is fully written.
        onProgress(1f)
        return file
    }

    /**
     * Deletes the whole exports folder, including files whose URIs were already handed out.
     */
    fun cleanupExportFiles() {
        exportDir.deleteRecursively()
    }

    /**
     * Identities are read once and drive every per-identity query. Announces, peer identities,
     * interfaces, custom themes and preferences are read globally, the last two as the first value
     * of their flows.
     */
    internal suspend fun buildBundle(): MigrationBundle {
        // Each identity's key is exported decrypted. A decryption failure is swallowed only when
        // the row has neither keyData nor encryptedKeyData, which gives a null key; otherwise it
        // is rethrown, the whole export aborts, and exportData returns a failure.
        val identities = database.localIdentityDao().getAllIdentitiesList()
        return MigrationBundle(
            exportedAt = System.currentTimeMillis(),
            identities = identities.map { identity ->
                IdentityExport(
                    identity.identityHash, identity.displayName, identity.destinationHash,
                    keyProvider.getDecryptedKeyData(identity.identityHash)
                        .getOrElse { if (identity.keyData == null && identity.encryptedKeyData == null) null else throw it }?.b64(),
                    identity.createdTimestamp, identity.lastUsedTimestamp, identity.isActive,
                    identity.iconName, identity.iconForegroundColor, identity.iconBackgroundColor,
                )
            },
            conversations = identities.flatMap { database.conversationDao().getAllConversationsList(it.identityHash) }.map {
                // The peer public key goes out as Base64 or null; the other fields are copied one
                // for one.
                ConversationExport(it.peerHash, it.identityHash, it.peerName, it.peerPublicKey?.b64(), it.lastMessage, it.lastMessageTimestamp, it.unreadCount, it.lastSeenTimestamp)
            },
            messages = identities.flatMap { database.messageDao().getAllMessagesForIdentity(it.identityHash) }.map {
                // Positional, in MessageExport's order; signatureStatus is written as its enum
                // name and threadId as Base64.
                MessageExport(
                    it.id, it.conversationHash, it.identityHash, it.content, it.timestamp, it.isFromMe, it.status, it.isRead,
                    it.fieldsJson, it.reactionsJson, it.deliveryMethod, it.errorMessage, it.replyToMessageId, it.receivedHopCount,
                    it.receivedInterface, it.receivedRssi, it.receivedSnr, it.receivedAt, it.sentInterface, it.signatureStatus?.name,
                    it.threadId?.b64(),
                )
            },
            contacts = identities.flatMap { database.contactDao().getAllContactsSync(it.identityHash) }.map {
                // status is written as its enum name and publicKey as Base64 or null.
                ContactExport(
                    it.destinationHash, it.identityHash, it.publicKey?.b64(), it.customNickname, it.notes, it.tags, it.addedTimestamp,
                    it.addedVia, it.lastInteractionTimestamp, it.isPinned, it.status.name, it.isMyRelay,
                )
            },
            announces = database.announceDao().getAllAnnouncesList().map {
                // The public key and app data become Base64 text.
                AnnounceExport(
                    it.destinationHash, it.peerName, it.publicKey.b64(), it.appData?.b64(), it.hops, it.lastSeenTimestamp, it.nodeType,
                    it.receivingInterface, it.aspect, it.isFavorite, it.favoritedTimestamp, it.computedIdentityHash,
                )
            },
            peerIdentities = database.peerIdentityDao().getAllPeerIdentities().map { PeerIdentityExport(it.peerHash, it.publicKey.b64(), it.lastSeenTimestamp) },
            interfaces = interfaceDatabase.interfaceDao().getAllInterfacesList().map { InterfaceExport(it.name, it.type, it.enabled, it.configJson, it.displayOrder) },
            customThemes = database.customThemeDao().getAllThemes().first().map { it.toExport() },
            callHistory = identities.flatMap { database.callHistoryDao().getAllForIdentity(it.identityHash) }.map {
                // Copied field by field in CallHistoryExport's constructor order.
                CallHistoryExport(
                    it.callAttemptId, it.localIdentityHash, it.remoteIdentityHash, it.direction, it.peerDisplayNameSnapshot,
                    it.codecProfileCode, it.attemptedAt, it.ringingAt, it.connectedAt, it.endedAt, it.outcome, it.inferredEnding,
                    it.failureReason, it.serviceInstanceId,
                )
            },
            callHistoryDeletions = identities.flatMap { database.callHistoryDeletionDao().getAllForIdentity(it.identityHash) }.map {
                // Deletion records are exported per identity, alongside the call history.
                CallHistoryDeletionExport(it.callAttemptId, it.localIdentityHash, it.deletedAt)
            },
            threads = identities.flatMap { database.threadDao().getAllThreadsList(it.identityHash) }.map {
                // The thread id bytes become Base64; the other fields are copied from the stored
                // thread.
                ThreadExport(it.threadId.b64(), it.conversationHash, it.identityHash, it.rootMessageId, it.title, it.createdAt, it.lastActivityAt, it.archivedAt)
            },
            preferences = settingsRepository.dataStore.data.first().asMap().map { (key, value) -> preferenceEntry(key, value) },
        )
    }

    private fun preferenceEntry(key: Preferences.Key<*>, value: Any): PreferenceEntry =
        when (value) {
            is Boolean -> PreferenceEntry(key.name, "boolean", value.toString())
            is Int -> PreferenceEntry(key.name, "int", value.toString())
            is Long -> PreferenceEntry(key.name, "long", value.toString())
            is Float -> PreferenceEntry(key.name, "float", value.toString())
            is Set<*> -> PreferenceEntry(key.name, "string_set", value.joinToString("\u001F"))
            else -> PreferenceEntry(key.name, "string", value.toString())
        }

    companion object {
        /**
         * The folder under cacheDir that holds exports and that cleanupExportFiles deletes.
         */
        const val EXPORT_DIR = "exports"
        /**
         * The extension of every export file name.
         */
        const val EXTENSION = "columba"
        /**
         * The only entry in the ZIP; it holds the bundle's JSON.
         */
        const val BUNDLE_ENTRY = "migration.json"
        /**
         * ignoreUnknownKeys lets decoding skip fields it does not know. Because
         * kotlinx.serialization does not encode defaults unless told to, fields equal to their
         * declared default, such as empty lists, nulls and version 1, are left out of the JSON and
         * restored from those defaults on decoding.
         */
        internal val JSON = Json { ignoreUnknownKeys = true }

        /**
         * The colour list is positional: 3 seed colours, then 24 light and 24 dark colours in the
         * same order, 51 entries in all. Reading it back depends on exactly this order.
         */
        internal fun CustomThemeEntity.toExport(): CustomThemeExport =
            CustomThemeExport(
                name, description, createdTimestamp, modifiedTimestamp, baseTheme,
                listOf(
                    seedPrimary, seedSecondary, seedTertiary, lightPrimary, lightOnPrimary, lightPrimaryContainer, lightOnPrimaryContainer,
                    lightSecondary, lightOnSecondary, lightSecondaryContainer, lightOnSecondaryContainer, lightTertiary, lightOnTertiary,
                    lightTertiaryContainer, lightOnTertiaryContainer, lightError, lightOnError, lightErrorContainer, lightOnErrorContainer,
                    lightBackground, lightOnBackground, lightSurface, lightOnSurface, lightSurfaceVariant, lightOnSurfaceVariant,
                    lightOutline, lightOutlineVariant, darkPrimary, darkOnPrimary, darkPrimaryContainer, darkOnPrimaryContainer,
                    darkSecondary, darkOnSecondary, darkSecondaryContainer, darkOnSecondaryContainer, darkTertiary, darkOnTertiary,
                    darkTertiaryContainer, darkOnTertiaryContainer, darkError, darkOnError, darkErrorContainer, darkOnErrorContainer,
                    darkBackground, darkOnBackground, darkSurface, darkOnSurface, darkSurfaceVariant, darkOnSurfaceVariant, darkOutline,
                    darkOutlineVariant,
                ),
            )
    }
}
