package network.reticulum.android.db.dao

import androidx.room.Dao
import network.reticulum.android.db.entity.PacketHashEntity

/** Room DAO of the Reticulum state database (blocking calls, run off the main thread). */
@Dao
interface PacketHashDao {
    fun insertAll(entities: List<PacketHashEntity>)

    fun deleteByGeneration(generation: Int)

    fun deleteAll()

    fun getByGeneration(generation: Int): List<PacketHashEntity>
}
