/*
 * Exports a populated install and imports the file into a second, empty one, then checks that the
 * identity key, messages, conversation summary and interface all arrive intact. Each TestInstall
 * has its own main database, and a separate in-memory InterfaceDatabase is built by interfaces().
 * Both go to MigrationExporter and MigrationImporter. The second test checks how buildBundle
 * treats an identity with no key compared with one whose stored key cannot be decrypted.
 */
package network.columba.app.migration

import android.net.Uri
import androidx.room.Room
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import network.columba.app.data.database.InterfaceDatabase
import network.columba.app.data.db.entity.LocalIdentityEntity
import network.columba.app.data.repository.CustomThemeRepository
import network.columba.app.data.repository.Message
import network.columba.app.data.repository.TestInstall
import network.columba.app.data.repository.getActiveIdentitySync
import network.columba.app.repository.InterfaceRepository
import network.columba.app.repository.SettingsRepository
import network.columba.app.rns.api.model.InterfaceConfig
import network.columba.app.service.PropagationNodeManager
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class MigrationRoundTripTest {
    /**
     * Peer destination hash of 32 hex characters, shared by both saved messages so they fall into
     * one conversation.
     */
    private val peer = "c3".repeat(16)

    /**
     * Each call builds a new, empty in-memory InterfaceDatabase. Main-thread queries are allowed
     * because the tests call DAOs directly from runBlocking on the test thread.
     */
    private fun TestInstall.interfaces() = Room.inMemoryDatabaseBuilder(context, InterfaceDatabase::class.java).allowMainThreadQueries().build()

    /** The importer only asks the propagation manager to switch relay when the export names one; none does here. */
    private fun unusedPropagationManager(): PropagationNodeManager {
        // Reads the JVM's Unsafe singleton by reflection. allocateInstance then creates a
        // PropagationNodeManager without running any constructor, so none of its fields are
        // initialised.
        val unsafe = Class.forName("sun.misc.Unsafe").getDeclaredField("theUnsafe").apply { isAccessible = true }.get(null)
        return unsafe.javaClass.getMethod("allocateInstance", Class::class.java).invoke(unsafe, PropagationNodeManager::class.java) as PropagationNodeManager
    }

    @Test
    fun encryptedExportImportsIntoAnEmptyInstall() = runBlocking {
        val source = TestInstall()
        val sourceInterfaces = source.interfaces()
        // Every byte depends on its position (0, 3, 6, ...), so the byte-for-byte comparison after
        // import would catch a truncated or reordered key.
        val key = ByteArray(64) { (it * 3).toByte() }
        source.addActiveIdentity(key = key)
        // Timestamps 10 and 20 set the order the target must return: "first", then "second", with
        // "second" as the conversation's lastMessage.
        source.conversations.saveMessage(peer, "Carol", Message("m1", peer, "first", 10, isFromMe = false, status = "delivered"), null)
        source.conversations.saveMessage(peer, "Carol", Message("m2", peer, "second", 20, isFromMe = true, status = "sent"), null)
        // The non-default port and bootstrapOnly flag are checked on the target, so they must
        // survive the round trip.
        InterfaceRepository(sourceInterfaces.interfaceDao()).insertInterface(InterfaceConfig.TCPClient(name = "Hub", targetHost = "127.0.0.1", targetPort = 4242, bootstrapOnly = true))
        // The importer below is given this same SettingsRepository instance.
        val settings = SettingsRepository(source.context, CustomThemeRepository(source.db.customThemeDao()))
        val exporter = MigrationExporter(source.context, source.db, sourceInterfaces, settings, source.encryptor, source.keyProvider)
        val file = exporter.exportToFile("secret")
        // The exported file must already be recognised as encrypted from its raw bytes, before the
        // importer sees it.
        assertTrue(MigrationCrypto.isEncrypted(file.readBytes()))

        val target = TestInstall()
        val targetInterfaces = target.interfaces()
        val importer = MigrationImporter(target.context, target.db, targetInterfaces, settings, unusedPropagationManager(), target.encryptor)
        val uri = Uri.fromFile(file)
        assertTrue(importer.isEncryptedExport(uri).getOrThrow())
        // A wrong password comes back as a failed Result holding WrongPasswordException, not as a
        // thrown exception.
        assertTrue(importer.previewMigration(uri, "wrong").exceptionOrNull() is WrongPasswordException)
        assertEquals(2, importer.previewMigration(uri, "secret").getOrThrow().preview.messageCount)

        val result = importer.importData(uri, "secret", null)
        // The whole result is compared, so any change in one of its counts fails the test.
        assertEquals(ImportResult.Success(1, 2, 0, 0, 1), result)
        val identity = target.identities.getActiveIdentitySync()!!
        // The key is read back through the target's own key provider, so it must decrypt there to
        // exactly the source bytes.
        assertArrayEquals(key, target.keyProvider.getDecryptedKeyData(identity.identityHash).getOrThrow())
        assertEquals(listOf("first", "second"), target.conversations.getMessages(peer).first().map { it.content })
        assertEquals("second", target.conversations.conversations.first().single().lastMessage)
        // single() fails if the import left no interface or more than one.
        val hub = InterfaceRepository(targetInterfaces.interfaceDao()).getAllInterfaces().first().single() as InterfaceConfig.TCPClient
        assertEquals(4242, hub.targetPort)
        assertTrue(hub.bootstrapOnly)
    }

    @Test
    fun exportKeepsKeylessIdentitiesButFailsOnAKeyItCannotDecrypt() = runBlocking {
        val source = TestInstall()
        source.addActiveIdentity(key = null)
        val exporter = MigrationExporter(source.context, source.db, source.interfaces(), SettingsRepository(source.context, CustomThemeRepository(source.db.customThemeDao())), source.encryptor, source.keyProvider)
        // An identity without a key still exports, with keyData null.
        assertEquals(null, exporter.buildBundle().identities.single().keyData)
        // A one-byte encryptedKeyData is not something the key provider can decrypt, so the next
        // buildBundle must fail as a whole.
        source.db.localIdentityDao().insert(LocalIdentityEntity("b2".repeat(16), "Old", "e2".repeat(16), "", encryptedKeyData = byteArrayOf(0), keyEncryptionVersion = 1, createdTimestamp = 0))
        // buildBundle throws rather than returning a Result, hence runCatching.
        assertTrue(runCatching { exporter.buildBundle() }.isFailure)
    }
}
