/*
 * Backs PathDao with hand-written SQL on the paths table through execute and queryRows, so every
 * call blocks. Writes replace by dest_hash, and every query method turns its rows into PathEntity
 * objects through the shared read.
 */
package network.reticulum.android.db.dao

import android.database.Cursor
import androidx.room.RoomDatabase
import network.reticulum.android.db.entity.PathEntity

class PathDao_Impl(private val __db: RoomDatabase) : PathDao {
    override fun upsert(entity: PathEntity) =
        __db.execute(
            "INSERT OR REPLACE INTO `paths` (`dest_hash`,`next_hop`,`hops`,`expires`,`timestamp`,`interface_hash`,`announce_hash`,`state`,`failure_count`,`random_blobs`) VALUES (?,?,?,?,?,?,?,?,?,?)",
            entity.destHash, entity.nextHop, entity.hops, entity.expires, entity.timestamp, entity.interfaceHash, entity.announceHash,
            entity.state, entity.failureCount, entity.randomBlobs,
        )

    /**
     * Everything runs in one outer transaction, so a failing entity rolls back the whole batch,
     * and each upsert's own transaction nests inside it. An empty list writes nothing.
     */
    override fun upsertAll(entities: List<PathEntity>) = __db.runInTransaction { entities.forEach { upsert(it) } }

    override fun getByHash(destHash: ByteArray): PathEntity? = __db.queryRows("SELECT * FROM paths WHERE dest_hash = ?", destHash, read = ::read).firstOrNull()

    override fun getAll(): List<PathEntity> = __db.queryRows("SELECT * FROM paths", read = ::read)

    override fun deleteByHash(destHash: ByteArray) = __db.execute("DELETE FROM paths WHERE dest_hash = ?", destHash)

    /**
     * Removes rows whose expires is strictly below the argument, so a path that expires exactly at
     * the argument survives.
     */
    override fun deleteExpiredBefore(timestamp: Long) = __db.execute("DELETE FROM paths WHERE expires < ?", timestamp)

    /**
     * COUNT(*) always yields one row, so first() cannot fail, and an empty table gives 0.
     */
    override fun count(): Int = __db.queryRows("SELECT COUNT(*) FROM paths") { it.getInt(0) }.first()

    private fun read(c: Cursor) =
        PathEntity(c.blob("dest_hash"), c.blob("next_hop"), c.int("hops"), c.long("expires"), c.long("timestamp"), c.blob("interface_hash"),
            c.blob("announce_hash"), c.int("state"), c.int("failure_count"), c.text("random_blobs"))

    companion object {
        @JvmStatic
        fun getRequiredConverters(): List<Class<*>> = emptyList()
    }
}
