package network.reticulum.android.db.dao

import androidx.room.Dao
import network.reticulum.android.db.entity.TunnelEntity

/** Room DAO of the Reticulum state database (blocking calls, run off the main thread). */
@Dao
interface TunnelDao {
    fun deleteById(tunnelId: ByteArray)

    fun deleteExpiredBefore(timestampMs: Long)

    fun upsert(entity: TunnelEntity)

    fun getAll(): List<TunnelEntity>
}
