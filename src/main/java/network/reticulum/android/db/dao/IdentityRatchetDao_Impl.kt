/*
 * Backs IdentityRatchetDao with hand-written SQL on identity_ratchets through execute and
 * queryRows, so each call blocks. upsert keeps one ratchet per dest_hash and replaces the older
 * row together with its timestamp.
 */
package network.reticulum.android.db.dao

import androidx.room.RoomDatabase
import network.reticulum.android.db.entity.IdentityRatchetEntity

class IdentityRatchetDao_Impl(private val __db: RoomDatabase) : IdentityRatchetDao {
    override fun upsert(entity: IdentityRatchetEntity) =
        __db.execute("INSERT OR REPLACE INTO `identity_ratchets` (`dest_hash`,`ratchet`,`timestamp`) VALUES (?,?,?)", entity.destHash, entity.ratchet, entity.timestamp)

    override fun getByHash(destHash: ByteArray): IdentityRatchetEntity? =
        __db.queryRows("SELECT * FROM identity_ratchets WHERE dest_hash = ?", destHash) { IdentityRatchetEntity(it.blob("dest_hash"), it.blob("ratchet"), it.long("timestamp")) }.firstOrNull()

    override fun getAll(): List<IdentityRatchetEntity> =
        __db.queryRows("SELECT * FROM identity_ratchets") { IdentityRatchetEntity(it.blob("dest_hash"), it.blob("ratchet"), it.long("timestamp")) }

    /**
     * The comparison is strict: with a cutoff of 1000, a row stamped 999 is removed and a row
     * stamped 1000 is kept. The cutoff must use the same unit as the stored timestamps.
     */
    override fun deleteOlderThan(timestamp: Long) = __db.execute("DELETE FROM identity_ratchets WHERE timestamp < ?", timestamp)

    companion object {
        @JvmStatic
        fun getRequiredConverters(): List<Class<*>> = emptyList()
    }
}
