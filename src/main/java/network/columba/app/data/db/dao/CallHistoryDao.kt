/*
 * Tracks call attempts by attempt id and exposes the log as flows of records with a resolved peer
 * name. The Boolean methods return true only when their guarded update changed a row, so callers
 * learn whether an event was applied or ignored.
 */
package network.columba.app.data.db.dao

import androidx.room.Dao
import androidx.room.Transaction
import kotlinx.coroutines.flow.Flow
import network.columba.app.data.db.entity.CallHistoryEntity
import network.columba.app.data.model.CallHistoryRecord

/**
 * Room DAO for the call log. A call moves attempted -> ringing -> connected -> ended; each step
 * only applies while the row has not ended, so a late or repeated event cannot rewrite history.
 */
@Dao
interface CallHistoryDao {
    /** Returns the row id, or -1 when the attempt was already recorded. */
    suspend fun insertIgnore(record: CallHistoryEntity): Long

    suspend fun getByAttemptId(callAttemptId: String): CallHistoryEntity?

    suspend fun getAllForIdentity(localIdentityHash: String): List<CallHistoryEntity>

    /**
     * An empty query matches every call of the identity; otherwise the text must be a substring of
     * the display name or remote identity hash.
     */
    fun observeHistory(localIdentityHash: String, query: String): Flow<List<CallHistoryRecord>>

    fun observeHistoryRecord(callAttemptId: String, localIdentityHash: String): Flow<CallHistoryRecord?>

    /**
     * Returns rows changed; a second ringing event finds ringingAt already set and changes
     * nothing.
     */
    suspend fun setRingingAt(callAttemptId: String, ringingAt: Long): Int

    suspend fun setConnectedAt(callAttemptId: String, connectedAt: Long): Int

    /**
     * requireConnected null ends any open row, true only a connected one, false only one that
     * never connected.
     */
    suspend fun endCall(callAttemptId: String, endedAt: Long, outcome: String, inferredEnding: Boolean, failureReason: String?, requireConnected: Boolean?): Int

    suspend fun deleteByAttemptId(callAttemptId: String)

    @Transaction
    suspend fun insertInitial(record: CallHistoryEntity): Long = insertIgnore(record)

    @Transaction
    suspend fun recordRinging(callAttemptId: String, ringingAt: Long): Boolean = setRingingAt(callAttemptId, ringingAt) > 0

    @Transaction
    suspend fun recordConnected(callAttemptId: String, connectedAt: Long): Boolean = setConnectedAt(callAttemptId, connectedAt) > 0

    /**
     * A call that never connected returns false and stays open.
     */
    @Transaction
    suspend fun completeConnectedCall(callAttemptId: String, endedAt: Long): Boolean =
        endCall(callAttemptId, endedAt, OUTCOME_COMPLETED, false, null, true) > 0

    @Transaction
    suspend fun failCallAttempt(callAttemptId: String, endedAt: Long, failureReason: String): Boolean =
        endCall(callAttemptId, endedAt, OUTCOME_FAILED, false, failureReason, null) > 0

    /**
     * Takes its outcome from the caller, unlike the other endings.
     */
    @Transaction
    suspend fun finalizeUnconnectedCall(callAttemptId: String, endedAt: Long, outcome: String): Boolean =
        endCall(callAttemptId, endedAt, outcome, false, null, false) > 0

    /**
     * Flags the ending as inferred and applies whether or not the call connected.
     */
    @Transaction
    suspend fun interruptCall(callAttemptId: String, endedAt: Long): Boolean =
        endCall(callAttemptId, endedAt, OUTCOME_INTERRUPTED, true, null, null) > 0

    companion object {
        const val OUTCOME_COMPLETED = "COMPLETED"
        const val OUTCOME_FAILED = "FAILED"
        const val OUTCOME_INTERRUPTED = "INTERRUPTED"
    }
}
