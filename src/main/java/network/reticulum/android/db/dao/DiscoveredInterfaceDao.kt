package network.reticulum.android.db.dao

import androidx.room.Dao
import network.reticulum.android.db.entity.DiscoveredInterfaceEntity

/** Room DAO of the Reticulum state database (blocking calls, run off the main thread). */
@Dao
interface DiscoveredInterfaceDao {
    fun deleteByHash(discoveryHash: ByteArray)

    fun deleteOlderThan(thresholdSeconds: Long)

    fun upsert(entity: DiscoveredInterfaceEntity)

    fun getByHash(discoveryHash: ByteArray): DiscoveredInterfaceEntity?

    fun getAll(): List<DiscoveredInterfaceEntity>
}
