/*
 * Builds one install's data layer on a fresh in-memory Room database. Main-thread queries are
 * allowed so tests can call DAOs directly. One IdentityKeyEncryptor is shared by the key provider,
 * the migrator and IdentityRepository, and ConversationRepository gets that IdentityRepository
 * along with the DAOs. Each instance owns its database, which the caller closes.
 */
package network.columba.app.data.repository

import android.content.Context
import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import kotlinx.coroutines.Dispatchers
import network.columba.app.data.crypto.IdentityKeyEncryptor
import network.columba.app.data.crypto.IdentityKeyMigrator
import network.columba.app.data.crypto.IdentityKeyProvider
import network.columba.app.data.db.ColumbaDatabase
import network.columba.app.data.db.entity.LocalIdentityEntity

/** One install's data layer on an in-memory database, wired as the app wires it. */
class TestInstall {
    val context: Context = ApplicationProvider.getApplicationContext()
    val db: ColumbaDatabase = Room.inMemoryDatabaseBuilder(context, ColumbaDatabase::class.java).allowMainThreadQueries().build()
    val encryptor = IdentityKeyEncryptor()
    val keyProvider = IdentityKeyProvider(context, db.localIdentityDao(), encryptor)
    val identities =
        IdentityRepository(db.localIdentityDao(), db, context, Dispatchers.IO, encryptor, IdentityKeyMigrator(context, db.localIdentityDao(), encryptor), keyProvider)
    val conversations = ConversationRepository(db, db.conversationDao(), db.messageDao(), db.draftDao(), db.threadDao(), identities)

    /**
     * Imports an identity named "Me" with the given hash, a fixed "d1" destination hash and, by
     * default, a 64-byte key of bytes 0 to 63. It then makes that identity active. getOrThrow
     * turns either failed Result into an exception, so the test stops right there.
     */
    suspend fun addActiveIdentity(hash: String = "a1".repeat(16), key: ByteArray? = ByteArray(64) { it.toByte() }): LocalIdentityEntity {
        val identity = identities.importIdentity(hash, "Me", "d1".repeat(16), "", key).getOrThrow()
        identities.switchActiveIdentity(hash).getOrThrow()
        return identity
    }
}
