package network.columba.app.data.db.dao

import androidx.room.RoomDatabase
import androidx.room.coroutines.createFlow
import androidx.room.util.performInTransactionSuspending
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement
import javax.`annotation`.processing.Generated
import kotlin.reflect.KClass
import kotlinx.coroutines.flow.Flow
import network.columba.app.data.db.entity.PeerActivityEntity
import network.columba.app.data.db.entity.PeerActivityEventEntity

@Suppress("UNCHECKED_CAST", "LocalVariableName", "FunctionName", "PropertyName")
@Generated(value = ["androidx.room.RoomProcessor"])
class PeerActivityDao_Impl(
    __db: RoomDatabase,
) : PeerActivityDao {
    private val __db: RoomDatabase = __db

    private val __insertAdapterOfPeerActivityEntity = PeerActivityInsertAdapter()

    private val __insertAdapterOfPeerActivityEventEntity = PeerActivityEventInsertAdapter()

    override suspend fun insertIgnore(activity: PeerActivityEntity): Long =
        performSuspending(__db, false, true) { _connection -> __insertAdapterOfPeerActivityEntity.insertAndReturnId(_connection, activity) }

    override suspend fun insertEventIgnore(event: PeerActivityEventEntity): Long =
        performSuspending(__db, false, true) { _connection -> __insertAdapterOfPeerActivityEventEntity.insertAndReturnId(_connection, event) }

    override suspend fun advance(destinationHash: String, receivedAt: Long, activityType: String): Int =
        __db.executeUpdate(
            "UPDATE peer_activity SET lastReceivedAt = ?, activityType = ? WHERE destinationHash = ? AND lastReceivedAt < ?",
            receivedAt, activityType, destinationHash, receivedAt,
        )

    override suspend fun getActivity(destinationHash: String): PeerActivityEntity? =
        __db.queryList("SELECT destinationHash, lastReceivedAt, activityType FROM peer_activity WHERE destinationHash = ?", destinationHash) {
            PeerActivityEntity(it.getText(0), it.getLong(1), it.getText(2))
        }.firstOrNull()

    override suspend fun getLastReceivedAt(destinationHash: String): Long? = getActivity(destinationHash)?.lastReceivedAt

    override suspend fun recordActivity(destinationHash: String, receivedAt: Long, activityType: String): Unit =
        performInTransactionSuspending(__db) { super.recordActivity(destinationHash, receivedAt, activityType) }

    override suspend fun recordActivityOnce(eventId: String, destinationHash: String, receivedAt: Long, activityType: String): Boolean =
        performInTransactionSuspending(__db) { super.recordActivityOnce(eventId, destinationHash, receivedAt, activityType) }

    companion object {
        public fun getRequiredConverters(): List<KClass<*>> = emptyList()
    }
}
