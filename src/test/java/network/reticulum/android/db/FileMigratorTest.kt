/*
 * Checks that ratchet and announce-cache files on disk are copied into the Room database once,
 * keyed by the bytes their hex file names spell, and that names which are not hex are skipped. A
 * second call copies nothing, even when new files have appeared. The same database is then used to
 * check that the known-destination DAO replaces a row when one is upserted again under the same
 * key.
 */
package network.reticulum.android.db

import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import java.io.File
import kotlinx.coroutines.runBlocking
import network.reticulum.android.db.entity.KnownDestinationEntity
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class FileMigratorTest {
    @Test
    fun storedFilesMoveIntoTheDatabaseOnce() = runBlocking {
        val context = ApplicationProvider.getApplicationContext<android.content.Context>()
        val db = Room.inMemoryDatabaseBuilder(context, ReticulumDatabase::class.java).allowMainThreadQueries().build()
        // The folder is deleted first so files from an earlier run cannot change the counts.
        val root = File(context.filesDir, "rns").apply { deleteRecursively() }
        File(root, "lxmf/ratchets").apply { mkdirs() }.resolve("0a0b").writeBytes(byteArrayOf(1, 2, 3))
        File(root, "cache/announces").apply { mkdirs() }.resolve("ff01").writeBytes(byteArrayOf(9))
        File(root, "cache/announces/notes.txt").writeText("not a hash")
        // The arguments are the storage, cache and ratchet paths, all under the test folder.
        val migrator = FileMigrator(db, "$root/storage", "$root/cache", "$root/lxmf/ratchets")

        // Two files are moved: the ratchet and the one hex-named announce; notes.txt is skipped.
        assertEquals(2, migrator.migrateIfNeeded())
        // The file name "0a0b" becomes the key bytes 10, 11.
        assertArrayEquals(byteArrayOf(1, 2, 3), db.destinationRatchetDao().getByHash(byteArrayOf(10, 11))!!.data)
        // "ff01" becomes -1, 1, since 0xff is -1 as a signed byte.
        assertArrayEquals(byteArrayOf(9), db.announceCacheDao().getByHash(byteArrayOf(-1, 1))!!.raw)
        // A second start finds the marker and leaves new files alone.
        File(root, "lxmf/ratchets/0c0d").writeBytes(byteArrayOf(4))
        assertEquals(0, migrator.migrateIfNeeded())

        // The checked-in DAOs work on the same database: an upsert replaces the row for its key.
        val dest = KnownDestinationEntity(byteArrayOf(1), 1L, byteArrayOf(2), byteArrayOf(3), null)
        db.knownDestinationDao().upsert(dest)
        db.knownDestinationDao().upsert(dest.copy(timestamp = 2L))
        assertEquals(listOf(2L), db.knownDestinationDao().getAll().map { it.timestamp })
        db.close()
    }
}
