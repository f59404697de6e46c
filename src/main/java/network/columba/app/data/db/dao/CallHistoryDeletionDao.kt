package network.columba.app.data.db.dao

import androidx.room.Dao
import androidx.room.Transaction
import network.columba.app.data.db.entity.CallHistoryDeletionEntity

/** Room DAO for deleted calls: a tombstone per deleted attempt keeps imports from restoring it. */
@Dao
interface CallHistoryDeletionDao {
    suspend fun insertIgnore(deletion: CallHistoryDeletionEntity)

    suspend fun getAllForIdentity(localIdentityHash: String): List<CallHistoryDeletionEntity>

    suspend fun getFinalizedAttemptIds(localIdentityHash: String): List<String>

    suspend fun deleteFinalizedCall(callAttemptId: String, localIdentityHash: String): Int

    suspend fun deleteCall(callAttemptId: String)

    /** Deletes every ended call of the identity and leaves a tombstone for each. */
    @Transaction
    suspend fun clearFinalized(localIdentityHash: String, deletedAt: Long, afterCandidatesSelected: suspend () -> Unit): Int {
        val ids = getFinalizedAttemptIds(localIdentityHash)
        afterCandidatesSelected()
        return ids.sumOf { deleteFinalized(it, localIdentityHash, deletedAt) }
    }

    /** Deletes one ended call and leaves its tombstone; 0 when the call is unknown or still running. */
    @Transaction
    suspend fun deleteFinalized(callAttemptId: String, localIdentityHash: String, deletedAt: Long): Int {
        val changed = deleteFinalizedCall(callAttemptId, localIdentityHash)
        if (changed > 0) insertIgnore(CallHistoryDeletionEntity(callAttemptId, localIdentityHash, deletedAt))
        return changed
    }

    /** Applies a tombstone from an import: the call row goes and the tombstone stays. */
    @Transaction
    suspend fun importDeletion(authority: CallHistoryDeletionEntity) {
        deleteCall(authority.callAttemptId)
        insertIgnore(authority)
    }
}
