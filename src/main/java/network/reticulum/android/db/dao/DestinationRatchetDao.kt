package network.reticulum.android.db.dao

import androidx.room.Dao
import network.reticulum.android.db.entity.DestinationRatchetEntity

/** Room DAO of the Reticulum state database (blocking calls, run off the main thread). */
@Dao
interface DestinationRatchetDao {
    fun upsert(entity: DestinationRatchetEntity)

    fun getByHash(destHash: ByteArray): DestinationRatchetEntity?

    fun getAll(): List<DestinationRatchetEntity>

    fun deleteByHash(destHash: ByteArray)
}
