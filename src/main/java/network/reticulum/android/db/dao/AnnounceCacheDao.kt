package network.reticulum.android.db.dao

import androidx.room.Dao
import network.reticulum.android.db.entity.AnnounceCacheEntity

/** Room DAO of the Reticulum state database (blocking calls, run off the main thread). */
@Dao
interface AnnounceCacheDao {
    fun upsert(entity: AnnounceCacheEntity)

    fun deleteByHash(packetHash: ByteArray)

    fun getByHash(packetHash: ByteArray): AnnounceCacheEntity?

    fun getAllHashes(): List<ByteArray>

    fun deleteAllExcept(activeHashes: List<ByteArray>)
}
