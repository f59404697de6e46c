package network.reticulum.android.db.dao

import androidx.room.Dao
import network.reticulum.android.db.entity.PathEntity

/** Room DAO of the Reticulum state database (blocking calls, run off the main thread). */
@Dao
interface PathDao {
    fun upsert(entity: PathEntity)

    fun upsertAll(entities: List<PathEntity>)

    fun getByHash(destHash: ByteArray): PathEntity?

    fun getAll(): List<PathEntity>

    fun deleteByHash(destHash: ByteArray)

    fun deleteExpiredBefore(timestamp: Long)

    fun count(): Int
}
