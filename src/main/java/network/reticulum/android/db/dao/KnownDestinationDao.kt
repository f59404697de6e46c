package network.reticulum.android.db.dao

import androidx.room.Dao
import network.reticulum.android.db.entity.KnownDestinationEntity

/** Room DAO of the Reticulum state database (blocking calls, run off the main thread). */
@Dao
interface KnownDestinationDao {
    fun upsert(entity: KnownDestinationEntity)

    fun getByHash(destHash: ByteArray): KnownDestinationEntity?

    fun getAll(): List<KnownDestinationEntity>

    fun count(): Int
}
