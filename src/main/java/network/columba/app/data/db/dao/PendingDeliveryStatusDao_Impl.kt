package network.columba.app.data.db.dao

import androidx.room.RoomDatabase
import androidx.room.coroutines.createFlow
import androidx.room.util.performInTransactionSuspending
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement
import javax.`annotation`.processing.Generated
import kotlin.reflect.KClass
import kotlinx.coroutines.flow.Flow
import network.columba.app.data.db.entity.PendingDeliveryStatusEntity

@Suppress("UNCHECKED_CAST", "LocalVariableName", "FunctionName", "PropertyName")
@Generated(value = ["androidx.room.RoomProcessor"])
class PendingDeliveryStatusDao_Impl(
    __db: RoomDatabase,
) : PendingDeliveryStatusDao {
    private val __db: RoomDatabase = __db

    private val __insertAdapterOfPendingDeliveryStatusEntity = PendingDeliveryStatusInsertAdapter()

    override suspend fun insertIgnore(entity: PendingDeliveryStatusEntity): Long =
        performSuspending(__db, false, true) { _connection -> __insertAdapterOfPendingDeliveryStatusEntity.insertAndReturnId(_connection, entity) }

    override suspend fun get(identityHash: String, messageHash: String): PendingDeliveryStatusEntity? =
        __db.queryList("SELECT * FROM pending_delivery_status WHERE identityHash = ? AND messageHash = ?", identityHash, messageHash) {
            PendingDeliveryStatusEntity(it.text("identityHash"), it.text("messageHash"), it.text("status"), it.textOrNull("deliveryMethod"), it.long("updatedAt"))
        }.firstOrNull()

    override suspend fun update(identityHash: String, messageHash: String, status: String, deliveryMethod: String?, updatedAt: Long) {
        __db.executeUpdate(
            "UPDATE pending_delivery_status SET status = ?, deliveryMethod = ?, updatedAt = ? WHERE identityHash = ? AND messageHash = ?",
            status, deliveryMethod, updatedAt, identityHash, messageHash,
        )
    }

    override suspend fun delete(identityHash: String, messageHash: String) {
        __db.executeUpdate("DELETE FROM pending_delivery_status WHERE identityHash = ? AND messageHash = ?", identityHash, messageHash)
    }

    override suspend fun deleteOlderThan(cutoff: Long) {
        __db.executeUpdate("DELETE FROM pending_delivery_status WHERE updatedAt < ?", cutoff)
    }

    override suspend fun reduce(identityHash: String, messageHash: String, status: String, deliveryMethod: String?, updatedAt: Long): Unit =
        performInTransactionSuspending(__db) { super.reduce(identityHash, messageHash, status, deliveryMethod, updatedAt) }

    override suspend fun take(identityHash: String, messageHash: String): PendingDeliveryStatusEntity? =
        performInTransactionSuspending(__db) { super.take(identityHash, messageHash) }

    companion object {
        public fun getRequiredConverters(): List<KClass<*>> = emptyList()
    }
}
