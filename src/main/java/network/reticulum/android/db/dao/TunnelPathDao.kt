package network.reticulum.android.db.dao

import androidx.room.Dao
import network.reticulum.android.db.entity.TunnelPathEntity

/** Room DAO of the Reticulum state database (blocking calls, run off the main thread). */
@Dao
interface TunnelPathDao {
    fun deleteByTunnelId(tunnelId: ByteArray)

    fun upsert(entity: TunnelPathEntity)

    fun getByTunnelId(tunnelId: ByteArray): List<TunnelPathEntity>
}
