package network.reticulum.android.db

import android.util.Log
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import network.reticulum.android.db.entity.AnnounceCacheEntity
import network.reticulum.android.db.entity.DestinationRatchetEntity

/**
 * Moves state that older versions kept as files into [db], once: cached announces
 * (`cache/announces/<packet hash hex>`) and destination ratchets (`lxmf/ratchets/<dest hash hex>`),
 * each stored as the file's bytes. Migrated files are deleted; a marker file in the storage folder
 * records that the migration ran.
 */
class FileMigrator(
    private val db: ReticulumDatabase,
    private val storagePath: String,
    private val cachePath: String,
    private val ratchetsPath: String,
) {
    /** Returns the number of files moved (0 when the migration ran before). */
    suspend fun migrateIfNeeded(): Int =
        withContext(Dispatchers.IO) {
            val marker = File(storagePath, MARKER)
            if (marker.exists()) return@withContext 0
            var moved = 0
            hexFiles(File(cachePath, "announces")).forEach { (hash, file) ->
                db.announceCacheDao().upsert(AnnounceCacheEntity(hash, file.readBytes(), ""))
                file.delete()
                moved++
            }
            hexFiles(File(ratchetsPath)).forEach { (hash, file) ->
                db.destinationRatchetDao().upsert(DestinationRatchetEntity(hash, file.readBytes()))
                file.delete()
                moved++
            }
            marker.parentFile?.mkdirs()
            marker.writeText(System.currentTimeMillis().toString())
            if (moved > 0) Log.i(TAG, "Moved $moved stored files into the database")
            moved
        }

    /** Files of [dir] whose names are hex hashes, with the decoded hash. */
    private fun hexFiles(dir: File): List<Pair<ByteArray, File>> =
        dir.listFiles().orEmpty().filter { it.isFile && HEX.matches(it.name) }.map { file ->
            file.name.chunked(2).map { it.toInt(16).toByte() }.toByteArray() to file
        }

    private companion object {
        const val TAG = "FileMigrator"
        const val MARKER = ".migrated_to_db"
        val HEX = Regex("(?:[0-9a-fA-F]{2})+")
    }
}
