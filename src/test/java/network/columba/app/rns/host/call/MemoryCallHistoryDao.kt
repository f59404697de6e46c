/*
 * Holds call_history rows in a ConcurrentHashMap keyed by callAttemptId. Every setter and endCall
 * goes through update, which leaves missing or ended rows alone and returns the affected-row
 * count. The observe flows emit nothing.
 */
package network.columba.app.rns.host.call

import java.util.concurrent.ConcurrentHashMap
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emptyFlow
import network.columba.app.data.db.dao.CallHistoryDao
import network.columba.app.data.db.entity.CallHistoryEntity
import network.columba.app.data.model.CallHistoryRecord

/** The call_history table in memory, with the DAO's rules: no step changes an ended row. */
class MemoryCallHistoryDao : CallHistoryDao {
    /**
     * Public so that tests can inspect rows directly.
     */
    val rows = ConcurrentHashMap<String, CallHistoryEntity>()

    /**
     * A duplicate id leaves the existing row untouched and returns -1. Otherwise the call returns
     * the map size after the insert, so the third distinct id returns 3.
     */
    override suspend fun insertIgnore(record: CallHistoryEntity): Long =
        if (rows.putIfAbsent(record.callAttemptId, record) == null) rows.size.toLong() else -1L

    override suspend fun getByAttemptId(callAttemptId: String) = rows[callAttemptId]

    override suspend fun getAllForIdentity(localIdentityHash: String) = rows.values.filter { it.localIdentityHash == localIdentityHash }

    override fun observeHistory(localIdentityHash: String, query: String): Flow<List<CallHistoryRecord>> = emptyFlow()

    override fun observeHistoryRecord(callAttemptId: String, localIdentityHash: String): Flow<CallHistoryRecord?> = emptyFlow()

    /**
     * Returns 1 when change yields a new row. It returns 0 if the row is missing, already has
     * endedAt, or change returns null.
     */
    private fun update(id: String, change: (CallHistoryEntity) -> CallHistoryEntity?): Int {
        val row = rows[id]?.takeIf { it.endedAt == null } ?: return 0
        return change(row)?.let { rows[id] = it; 1 } ?: 0
    }

    override suspend fun setRingingAt(callAttemptId: String, ringingAt: Long) = update(callAttemptId) { it.copy(ringingAt = ringingAt) }

    override suspend fun setConnectedAt(callAttemptId: String, connectedAt: Long) = update(callAttemptId) { it.copy(connectedAt = connectedAt) }

    override suspend fun endCall(callAttemptId: String, endedAt: Long, outcome: String, inferredEnding: Boolean, failureReason: String?, requireConnected: Boolean?) =
        update(callAttemptId) {
            // requireConnected true ends only rows with connectedAt set, false only rows without
            // it, and null ends either. For example, false on a connected row yields null, so
            // update returns 0.
            if (requireConnected != null && requireConnected != (it.connectedAt != null)) null
            else it.copy(endedAt = endedAt, outcome = outcome, inferredEnding = inferredEnding, failureReason = failureReason)
        }

    override suspend fun deleteByAttemptId(callAttemptId: String) {
        rows.remove(callAttemptId)
    }
}
