package network.columba.app.data.db.dao

import androidx.room.RoomDatabase
import androidx.room.coroutines.createFlow
import androidx.room.util.performInTransactionSuspending
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement
import javax.`annotation`.processing.Generated
import kotlin.reflect.KClass
import kotlinx.coroutines.flow.Flow
import network.columba.app.data.db.entity.CallHistoryDeletionEntity

@Suppress("UNCHECKED_CAST", "LocalVariableName", "FunctionName", "PropertyName")
@Generated(value = ["androidx.room.RoomProcessor"])
class CallHistoryDeletionDao_Impl(
    __db: RoomDatabase,
) : CallHistoryDeletionDao {
    private val __db: RoomDatabase = __db

    private val __insertAdapterOfCallHistoryDeletionEntity = CallHistoryDeletionInsertAdapter()

    override suspend fun insertIgnore(deletion: CallHistoryDeletionEntity): Unit =
        performSuspending(__db, false, true) { _connection -> __insertAdapterOfCallHistoryDeletionEntity.insert(_connection, deletion) }

    override suspend fun getAllForIdentity(localIdentityHash: String): List<CallHistoryDeletionEntity> =
        __db.queryList("SELECT callAttemptId, localIdentityHash, deletedAt FROM call_history_deletions WHERE localIdentityHash = ?", localIdentityHash) {
            CallHistoryDeletionEntity(it.getText(0), it.getText(1), it.getLong(2))
        }

    override suspend fun getFinalizedAttemptIds(localIdentityHash: String): List<String> =
        __db.queryList("SELECT callAttemptId FROM call_history WHERE localIdentityHash = ? AND endedAt IS NOT NULL", localIdentityHash) { it.getText(0) }

    override suspend fun deleteFinalizedCall(callAttemptId: String, localIdentityHash: String): Int =
        __db.executeUpdate("DELETE FROM call_history WHERE callAttemptId = ? AND localIdentityHash = ? AND endedAt IS NOT NULL", callAttemptId, localIdentityHash)

    override suspend fun deleteCall(callAttemptId: String) {
        __db.executeUpdate("DELETE FROM call_history WHERE callAttemptId = ?", callAttemptId)
    }

    override suspend fun clearFinalized(localIdentityHash: String, deletedAt: Long, afterCandidatesSelected: suspend () -> Unit): Int =
        performInTransactionSuspending(__db) {
            CallHistoryDeletionClearFinalizedCallback({ id, at, after -> super.clearFinalized(id, at, after) }, localIdentityHash, deletedAt, afterCandidatesSelected)()
        }

    override suspend fun deleteFinalized(callAttemptId: String, localIdentityHash: String, deletedAt: Long): Int =
        performInTransactionSuspending(__db) {
            CallHistoryDeletionDeleteFinalizedCallback({ a, b, c -> super.deleteFinalized(a, b, c) }, callAttemptId, localIdentityHash, deletedAt)()
        }

    override suspend fun importDeletion(authority: CallHistoryDeletionEntity): Unit =
        performInTransactionSuspending(__db) { CallHistoryDeletionImportDeletionCallback({ super.importDeletion(it) }, authority)() }

    companion object {
        public fun getRequiredConverters(): List<KClass<*>> = emptyList()
    }
}
