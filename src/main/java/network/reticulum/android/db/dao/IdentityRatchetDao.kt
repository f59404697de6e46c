package network.reticulum.android.db.dao

import androidx.room.Dao
import network.reticulum.android.db.entity.IdentityRatchetEntity

/** Room DAO of the Reticulum state database (blocking calls, run off the main thread). */
@Dao
interface IdentityRatchetDao {
    fun upsert(entity: IdentityRatchetEntity)

    fun getByHash(destHash: ByteArray): IdentityRatchetEntity?

    fun getAll(): List<IdentityRatchetEntity>

    fun deleteOlderThan(timestamp: Long)
}
