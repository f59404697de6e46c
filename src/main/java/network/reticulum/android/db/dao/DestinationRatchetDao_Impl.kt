/*
 * Backs DestinationRatchetDao with hand-written SQL on destination_ratchets through execute and
 * queryRows, so each call blocks the calling thread. upsert replaces any row with the same
 * dest_hash, and getByHash returns that row or null.
 */
package network.reticulum.android.db.dao

import androidx.room.RoomDatabase
import network.reticulum.android.db.entity.DestinationRatchetEntity

class DestinationRatchetDao_Impl(private val __db: RoomDatabase) : DestinationRatchetDao {
    override fun upsert(entity: DestinationRatchetEntity) =
        __db.execute("INSERT OR REPLACE INTO `destination_ratchets` (`dest_hash`,`data`) VALUES (?,?)", entity.destHash, entity.data)

    override fun getByHash(destHash: ByteArray): DestinationRatchetEntity? =
        __db.queryRows("SELECT * FROM destination_ratchets WHERE dest_hash = ?", destHash) { DestinationRatchetEntity(it.blob("dest_hash"), it.blob("data")) }.firstOrNull()

    override fun getAll(): List<DestinationRatchetEntity> = __db.queryRows("SELECT * FROM destination_ratchets") { DestinationRatchetEntity(it.blob("dest_hash"), it.blob("data")) }

    override fun deleteByHash(destHash: ByteArray) = __db.execute("DELETE FROM destination_ratchets WHERE dest_hash = ?", destHash)

    companion object {
        // Empty because both columns are BLOBs that map straight to ByteArray.
        @JvmStatic
        fun getRequiredConverters(): List<Class<*>> = emptyList()
    }
}
