/*
 * Imports an export into this install in stages. readMigrationBundle reads the picked file and
 * decrypts it when needed. It writes the ZIP to the cache, and streamBundleFromZipFile decodes the
 * JSON bundle entry from that copy. importDataInternal then writes the bundle in a fixed order:
 * Room rows in one transaction through importDatabase, then interfaces into their own database,
 * then DataStore preferences, then the manual relay choice. Progress is reported at 0.2, 0.8 and
 * 1. Any Exception raised while writing is logged and returned as an ImportResult.Error instead of
 * being thrown.
 */
package network.columba.app.migration

import android.content.Context
import android.net.Uri
import android.util.Log
import androidx.datastore.preferences.core.edit
import androidx.room.withTransaction
import dagger.hilt.android.qualifiers.ApplicationContext
import java.io.File
import java.util.zip.ZipInputStream
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import network.columba.app.R
import network.columba.app.data.crypto.IdentityKeyEncryptor
import network.columba.app.data.database.InterfaceDatabase
import network.columba.app.data.database.entity.InterfaceEntity
import network.columba.app.data.db.ColumbaDatabase
import network.columba.app.data.db.entity.AnnounceEntity
import network.columba.app.data.db.entity.CallHistoryDeletionEntity
import network.columba.app.data.db.entity.CallHistoryEntity
import network.columba.app.data.db.entity.ContactEntity
import network.columba.app.data.db.entity.ContactStatus
import network.columba.app.data.db.entity.ConversationEntity
import network.columba.app.data.db.entity.CustomThemeEntity
import network.columba.app.data.db.entity.LocalIdentityEntity
import network.columba.app.data.db.entity.MessageEntity
import network.columba.app.data.db.entity.PeerIdentityEntity
import network.columba.app.data.db.entity.ThreadEntity
import network.columba.app.domain.model.SignatureStatus
import network.columba.app.repository.SettingsRepository
import network.columba.app.repository.importPreferenceEntries
import network.columba.app.service.PropagationNodeManager
import network.columba.app.viewmodel.UiMessage

/**
 * Reads an export file and merges it into this install. Rows already present (same keys) are
 * replaced by the imported ones; identity keys are re-wrapped with this device's key.
 */
@Singleton
class MigrationImporter @Inject constructor(
    @ApplicationContext internal val context: Context,
    private val database: ColumbaDatabase,
    private val interfaceDatabase: InterfaceDatabase,
    private val settingsRepository: SettingsRepository,
    private val propagationNodeManager: PropagationNodeManager,
    private val keyEncryptor: IdentityKeyEncryptor,
) {
    /**
     * importData runs its whole operation on this dispatcher.
     */
    internal val ioDispatcher: CoroutineDispatcher = Dispatchers.IO

    /**
     * Builds an ImportDataOperation and invokes it at once, returning its result unchanged. The
     * password is passed both as the String and as a new CharArray from toCharArray, or as null
     * twice when there is no password.
     */
    suspend fun importData(uri: Uri, password: String?, cachedZipFile: File?, onProgress: (Float) -> Unit = {}): ImportResult =
        withContext(ioDispatcher) { ImportDataOperation(onProgress, cachedZipFile, this@MigrationImporter, uri, password, password?.toCharArray())() }

    /** Copies the export behind [uri] into the cache, decrypting it, and reads its bundle; null when unreadable. */
    internal fun readMigrationBundle(uri: Uri, password: String?): Pair<MigrationBundle, File>? {
        // Reads the whole export into memory. When the provider gives no stream, the method
        // returns null instead of throwing.
        val raw = context.contentResolver.openInputStream(uri)?.use { it.readBytes() } ?: return null
        // A plain export is used as is. An encrypted one with no password throws
        // WrongPasswordException, which nothing here catches, so it reaches the caller.
        val zip =
            if (MigrationCrypto.isEncrypted(raw)) {
                MigrationCrypto.decrypt(raw, password ?: throw WrongPasswordException("Password required"))
            } else {
                raw
            }
        // System.nanoTime() in the name gives each import its own cache file. The file is not
        // deleted here because it is returned with the bundle.
        val file = File(context.cacheDir, "import_${System.nanoTime()}.zip").apply { writeBytes(zip) }
        return streamBundleFromZipFile(file)
    }

    /** Reads the bundle from a plain export ZIP; the file is handed back for later steps. */
    internal fun streamBundleFromZipFile(file: File): Pair<MigrationBundle, File>? =
        ZipInputStream(file.inputStream()).use { zip ->
            generateSequence { zip.nextEntry }.firstOrNull { it.name == MigrationExporter.BUNDLE_ENTRY } ?: return null
            // generateSequence stops at the first null nextEntry. A ZIP without the bundle entry
            // therefore returns null from the whole function; use is inline, so the stream is
            // closed first. Otherwise the stream sits at that entry, readBytes reads only its
            // data, and that data is decoded as UTF-8 JSON.
            MigrationExporter.JSON.decodeFromString(MigrationBundle.serializer(), zip.readBytes().decodeToString()) to file
        }

    /**
     * The counts in Success are the sizes of the bundle's lists, not the rows written. Identities,
     * themes or interfaces that were skipped are still counted.
     */
    internal suspend fun importDataInternal(
        bundle: MigrationBundle,
        streamingSourceFile: File,
        onProgress: (Float) -> Unit,
        importPassword: CharArray?,
    ): ImportResult =
        try {
            // A bundle newer than BUNDLE_VERSION is rejected before anything is written. Equal or
            // older versions go through.
            if (bundle.version > MigrationCrypto.BUNDLE_VERSION) {
                ImportResult.Error(UiMessage.Text(R.string.migration_failed_to_read_file))
            } else {
                onProgress(0.2f)
                // The interface, preference and relay steps below run after this transaction has
                // committed. An exception there still ends in Error, but the Room rows stay
                // imported.
                importDatabase(bundle)
                onProgress(0.8f)
                // Interfaces are matched on the pair of name and type. An imported one is added
                // only when no existing interface has both, so existing interfaces are never
                // replaced. Example: an existing ("Home", X) blocks an imported ("Home", X) but
                // not ("Home", Y).
                val order = interfaceDatabase.interfaceDao().getAllInterfacesList().map { it.name to it.type }.toSet()
                bundle.interfaces.filter { (it.name to it.type) !in order }.forEach {
                    interfaceDatabase.interfaceDao().insertInterface(InterfaceEntity(name = it.name, type = it.type, enabled = it.enabled, configJson = it.configJson, displayOrder = it.displayOrder))
                }
                settingsRepository.dataStore.edit { it.importPreferenceEntries(bundle.preferences) }
                // The relay is set only for a contact flagged isMyRelay whose identityHash is that
                // of the bundle's first active identity. With no such contact, the current relay
                // setting is left as it is.
                bundle.contacts.firstOrNull { it.isMyRelay && it.identityHash == bundle.identities.firstOrNull { i -> i.isActive }?.identityHash }
                    ?.let { propagationNodeManager.setManualRelay(it.destinationHash) }
                onProgress(1f)
                ImportResult.Success(bundle.identities.size, bundle.messages.size, bundle.contacts.size, bundle.announces.size, bundle.interfaces.size)
            }
        } catch (e: Exception) {
            // Every Exception from the steps above ends here, including valueOf and index failures
            // inside importDatabase. The message is reported, or the class name when the message
            // is null.
            Log.e("MigrationImporter", "Import failed", e)
            ImportResult.Error(UiMessage.Text(R.string.migration_failed, listOf(e.message ?: e.javaClass.simpleName)))
        }

    private suspend fun importDatabase(bundle: MigrationBundle) {
        // The encryptor gets the application context before any key is wrapped below.
        keyEncryptor.context = context
        // Everything in this block commits together. An exception in any step rolls back every row
        // written here.
        database.withTransaction {
            // Read before any insert. If this install already had an active identity, every
            // imported identity is stored inactive and the current one stays active. On a fresh
            // install the bundle's active flags are kept.
            val hadActive = database.localIdentityDao().getActiveIdentitySync() != null
            // REPLACE on an identity or conversation row would cascade-delete its children, so
            // rows already present are kept (identities) or updated (conversations).
            bundle.identities.filter { database.localIdentityDao().getIdentity(it.identityHash) == null }.forEach {
                // Only identities whose hash is absent are inserted. The key is re-wrapped with
                // encryptWithDeviceKey. keyEncryptionVersion is 1 when keyData was exported and 0
                // when it is null, and filePath is left empty.
                val key = it.keyData?.unb64()
                database.localIdentityDao().insert(
                    LocalIdentityEntity(
                        identityHash = it.identityHash, displayName = it.displayName, destinationHash = it.destinationHash,
                        filePath = "", encryptedKeyData = key?.let { k -> keyEncryptor.encryptWithDeviceKey(k) },
                        keyEncryptionVersion = if (key != null) 1 else 0, createdTimestamp = it.createdTimestamp,
                        lastUsedTimestamp = it.lastUsedTimestamp, isActive = it.isActive && !hadActive, iconName = it.iconName,
                        iconForegroundColor = it.iconForegroundColor, iconBackgroundColor = it.iconBackgroundColor,
                    ),
                )
            }
            bundle.conversations.forEach {
                // The row is built once, so insert and update write the same values, including
                // unreadCount and lastSeenTimestamp.
                val row = ConversationEntity(it.peerHash, it.identityHash, it.peerName, it.peerPublicKey?.unb64(), it.lastMessage, it.lastMessageTimestamp, it.unreadCount, it.lastSeenTimestamp)
                if (database.conversationDao().getConversation(it.peerHash, it.identityHash) == null) {
                    database.conversationDao().insertConversation(row)
                } else {
                    database.conversationDao().updateConversation(row)
                }
            }
            // signatureStatus is mapped by enum name. A name unknown to SignatureStatus makes
            // valueOf throw, which rolls back the whole transaction.
            database.messageDao().insertMessages(
                bundle.messages.map {
                    MessageEntity(
                        it.id, it.conversationHash, it.identityHash, it.content, it.timestamp, it.isFromMe, it.status, it.isRead,
                        it.fieldsJson, it.reactionsJson, it.deliveryMethod, it.errorMessage, it.replyToMessageId, it.receivedHopCount,
                        it.receivedInterface, it.receivedRssi, it.receivedSnr, it.receivedAt, it.sentInterface,
                        it.signatureStatus?.let { s -> SignatureStatus.valueOf(s) }, true, it.threadId?.unb64(),
                    )
                },
            )
            // ContactStatus.valueOf has the same rule: an unknown status string fails the whole
            // transaction.
            database.contactDao().insertContacts(
                bundle.contacts.map {
                    ContactEntity(
                        it.destinationHash, it.identityHash, it.publicKey?.unb64(), it.customNickname, it.notes, it.tags, it.addedTimestamp,
                        it.addedVia, it.lastInteractionTimestamp, it.isPinned, ContactStatus.valueOf(it.status), it.isMyRelay,
                    )
                },
            )
            database.announceDao().insertAnnounces(
                bundle.announces.map {
                    AnnounceEntity(
                        destinationHash = it.destinationHash, peerName = it.peerName, publicKey = it.publicKey.unb64(), appData = it.appData?.unb64(),
                        hops = it.hops, lastSeenTimestamp = it.lastSeenTimestamp, nodeType = it.nodeType, receivingInterface = it.receivingInterface,
                        aspect = it.aspect, isFavorite = it.isFavorite, favoritedTimestamp = it.favoritedTimestamp, computedIdentityHash = it.computedIdentityHash,
                    )
                },
            )
            database.peerIdentityDao().insertPeerIdentities(bundle.peerIdentities.map { PeerIdentityEntity(it.peerHash, it.publicKey.unb64(), it.lastSeenTimestamp) })
            // Themes are matched by name. A theme whose name already exists here is skipped, not
            // merged.
            bundle.customThemes.filter { database.customThemeDao().getThemeByName(it.name) == null }.forEach { database.customThemeDao().insertTheme(it.toEntity()) }
            // Call history goes in one row at a time through insertIgnore, unlike the list inserts
            // above.
            bundle.callHistory.forEach {
                database.callHistoryDao().insertIgnore(
                    CallHistoryEntity(
                        it.callAttemptId, it.localIdentityHash, it.remoteIdentityHash, it.direction, it.peerDisplayNameSnapshot, it.codecProfileCode,
                        it.attemptedAt, it.ringingAt, it.connectedAt, it.endedAt, it.outcome, it.inferredEnding, it.failureReason, it.serviceInstanceId,
                    ),
                )
            }
            // Each deletion record goes through importDeletion one at a time, inside the same
            // transaction.
            bundle.callHistoryDeletions.forEach { database.callHistoryDeletionDao().importDeletion(CallHistoryDeletionEntity(it.callAttemptId, it.localIdentityHash, it.deletedAt)) }
            bundle.threads.forEach {
                database.threadDao().insertThreadIgnore(
                    ThreadEntity(it.threadId.unb64(), it.conversationHash, it.identityHash, it.rootMessageId, it.title, it.createdAt, it.lastActivityAt, it.archivedAt),
                )
            }
        }
    }

    /**
     * Builds the entity with id 0 and the colors in order of position. colors needs at least 51
     * entries (indices 0 to 50), or the index access throws and the import fails. Entries beyond
     * index 50 are dropped.
     */
    private fun CustomThemeExport.toEntity(): CustomThemeEntity {
        val c = colors
        return CustomThemeEntity(
            0, name, description, createdTimestamp, modifiedTimestamp, baseTheme,
            c[0], c[1], c[2], c[3], c[4], c[5], c[6], c[7], c[8], c[9], c[10], c[11], c[12], c[13], c[14], c[15], c[16], c[17], c[18], c[19], c[20], c[21], c[22], c[23], c[24], c[25], c[26], c[27], c[28], c[29], c[30], c[31], c[32], c[33], c[34], c[35], c[36], c[37], c[38], c[39], c[40], c[41], c[42], c[43], c[44], c[45], c[46], c[47], c[48], c[49], c[50],
        )
    }
}
