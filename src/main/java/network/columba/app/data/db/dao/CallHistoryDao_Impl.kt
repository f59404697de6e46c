package network.columba.app.data.db.dao

import androidx.room.RoomDatabase
import androidx.room.coroutines.createFlow
import androidx.room.util.performInTransactionSuspending
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement
import javax.`annotation`.processing.Generated
import kotlin.reflect.KClass
import kotlinx.coroutines.flow.Flow
import network.columba.app.data.db.entity.CallHistoryEntity
import network.columba.app.data.model.CallHistoryRecord

@Suppress("UNCHECKED_CAST", "LocalVariableName", "FunctionName", "PropertyName")
@Generated(value = ["androidx.room.RoomProcessor"])
class CallHistoryDao_Impl(
    __db: RoomDatabase,
) : CallHistoryDao {
    private val __db: RoomDatabase = __db

    private val __insertAdapterOfCallHistoryEntity = CallHistoryInsertAdapter()

    override suspend fun insertIgnore(record: CallHistoryEntity): Long =
        performSuspending(__db, false, true) { _connection -> __insertAdapterOfCallHistoryEntity.insertAndReturnId(_connection, record) }

    override suspend fun getByAttemptId(callAttemptId: String): CallHistoryEntity? =
        __db.queryList("SELECT * FROM call_history WHERE callAttemptId = ?", callAttemptId, read = ::__readCallHistoryEntity).firstOrNull()

    override suspend fun getAllForIdentity(localIdentityHash: String): List<CallHistoryEntity> =
        __db.queryList("SELECT * FROM call_history WHERE localIdentityHash = ? ORDER BY attemptedAt DESC", localIdentityHash, read = ::__readCallHistoryEntity)

    override fun observeHistory(localIdentityHash: String, query: String): Flow<List<CallHistoryRecord>> =
        createFlow(__db, false, TABLES) { _connection ->
            _connection.queryList(
                "$RECORD_SELECT WHERE h.localIdentityHash = ? AND (? = '' OR displayName LIKE '%' || ? || '%' OR h.remoteIdentityHash LIKE '%' || ? || '%') ORDER BY h.attemptedAt DESC",
                localIdentityHash, query, query, query, read = ::__readCallHistoryRecord,
            )
        }

    override fun observeHistoryRecord(callAttemptId: String, localIdentityHash: String): Flow<CallHistoryRecord?> =
        createFlow(__db, false, TABLES) { _connection ->
            _connection.queryList("$RECORD_SELECT WHERE h.callAttemptId = ? AND h.localIdentityHash = ?", callAttemptId, localIdentityHash, read = ::__readCallHistoryRecord).firstOrNull()
        }

    override suspend fun setRingingAt(callAttemptId: String, ringingAt: Long): Int =
        __db.executeUpdate("UPDATE call_history SET ringingAt = ? WHERE callAttemptId = ? AND ringingAt IS NULL AND endedAt IS NULL", ringingAt, callAttemptId)

    override suspend fun setConnectedAt(callAttemptId: String, connectedAt: Long): Int =
        __db.executeUpdate("UPDATE call_history SET connectedAt = ? WHERE callAttemptId = ? AND connectedAt IS NULL AND endedAt IS NULL", connectedAt, callAttemptId)

    override suspend fun endCall(callAttemptId: String, endedAt: Long, outcome: String, inferredEnding: Boolean, failureReason: String?, requireConnected: Boolean?): Int =
        __db.executeUpdate(
            "UPDATE call_history SET endedAt = ?, outcome = ?, inferredEnding = ?, failureReason = ? WHERE callAttemptId = ? AND endedAt IS NULL " +
                "AND (? IS NULL OR (? = 1 AND connectedAt IS NOT NULL) OR (? = 0 AND connectedAt IS NULL))",
            endedAt, outcome, inferredEnding, failureReason, callAttemptId, requireConnected, requireConnected, requireConnected,
        )

    override suspend fun deleteByAttemptId(callAttemptId: String) {
        __db.executeUpdate("DELETE FROM call_history WHERE callAttemptId = ?", callAttemptId)
    }

    override suspend fun insertInitial(record: CallHistoryEntity): Long =
        performInTransactionSuspending(__db) { InsertInitialBlock(record) { super.insertInitial(it) }() }

    override suspend fun recordRinging(callAttemptId: String, ringingAt: Long): Boolean =
        performInTransactionSuspending(__db) { RecordRingingBlock(callAttemptId, ringingAt) { id, at -> super.recordRinging(id, at) }() }

    override suspend fun recordConnected(callAttemptId: String, connectedAt: Long): Boolean =
        performInTransactionSuspending(__db) { RecordConnectedBlock(callAttemptId, connectedAt) { id, at -> super.recordConnected(id, at) }() }

    override suspend fun completeConnectedCall(callAttemptId: String, endedAt: Long): Boolean =
        performInTransactionSuspending(__db) { CompleteConnectedCallBlock(callAttemptId, endedAt) { id, at -> super.completeConnectedCall(id, at) }() }

    override suspend fun failCallAttempt(callAttemptId: String, endedAt: Long, failureReason: String): Boolean =
        performInTransactionSuspending(__db) { FailCallAttemptBlock(callAttemptId, endedAt, failureReason) { id, at, r -> super.failCallAttempt(id, at, r) }() }

    override suspend fun finalizeUnconnectedCall(callAttemptId: String, endedAt: Long, outcome: String): Boolean =
        performInTransactionSuspending(__db) { FinalizeUnconnectedCallBlock(callAttemptId, endedAt, outcome) { id, at, o -> super.finalizeUnconnectedCall(id, at, o) }() }

    override suspend fun interruptCall(callAttemptId: String, endedAt: Long): Boolean =
        performInTransactionSuspending(__db) { InterruptCallBlock(callAttemptId, endedAt) { id, at -> super.interruptCall(id, at) }() }

    private fun __readCallHistoryEntity(_stmt: SQLiteStatement): CallHistoryEntity =
        CallHistoryEntity(
            _stmt.text("callAttemptId"), _stmt.text("localIdentityHash"), _stmt.text("remoteIdentityHash"), _stmt.text("direction"),
            _stmt.textOrNull("peerDisplayNameSnapshot"), _stmt.intOrNull("codecProfileCode"), _stmt.long("attemptedAt"),
            _stmt.longOrNull("ringingAt"), _stmt.longOrNull("connectedAt"), _stmt.longOrNull("endedAt"), _stmt.textOrNull("outcome"),
            _stmt.bool("inferredEnding"), _stmt.textOrNull("failureReason"), _stmt.text("serviceInstanceId"),
        )

    private fun __readCallHistoryRecord(_stmt: SQLiteStatement): CallHistoryRecord =
        CallHistoryRecord(
            _stmt.text("callAttemptId"), _stmt.text("localIdentityHash"), _stmt.text("remoteIdentityHash"), _stmt.text("direction"),
            _stmt.textOrNull("displayName"), _stmt.intOrNull("codecProfileCode"), _stmt.long("attemptedAt"), _stmt.longOrNull("ringingAt"),
            _stmt.longOrNull("connectedAt"), _stmt.longOrNull("endedAt"), _stmt.textOrNull("outcome"), _stmt.bool("inferredEnding"),
            _stmt.textOrNull("failureReason"), _stmt.textOrNull("currentDestinationHash"),
            peerDisplayNameSnapshot = _stmt.textOrNull("peerDisplayNameSnapshot"),
        )

    companion object {
        private val TABLES = arrayOf("call_history", "contacts", "announces")

        /** The peer's name: contact nickname, then newest announce name, then the name saved with the call. */
        private const val RECORD_SELECT =
            "SELECT * FROM (SELECT h.*, COALESCE(" +
                "(SELECT c.customNickname FROM contacts c JOIN announces a ON a.destinationHash = c.destinationHash WHERE a.computedIdentityHash = h.remoteIdentityHash AND c.identityHash = h.localIdentityHash AND c.customNickname IS NOT NULL LIMIT 1), " +
                "(SELECT a.peerName FROM announces a WHERE a.computedIdentityHash = h.remoteIdentityHash ORDER BY a.lastSeenTimestamp DESC LIMIT 1), " +
                "h.peerDisplayNameSnapshot) AS displayName, " +
                "(SELECT a.destinationHash FROM announces a WHERE a.computedIdentityHash = h.remoteIdentityHash ORDER BY a.lastSeenTimestamp DESC LIMIT 1) AS currentDestinationHash " +
                "FROM call_history h) h"

        public fun getRequiredConverters(): List<KClass<*>> = emptyList()
    }
}
