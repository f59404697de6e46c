package network.columba.app.data.repository

import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.transformLatest
import network.columba.app.data.db.dao.CallHistoryDao
import network.columba.app.data.db.dao.CallHistoryDeletionDao
import network.columba.app.data.db.dao.PeerIconDao
import network.columba.app.data.model.CallHistoryRecord

/** The call log of the active identity, with the peers' icons. */
@OptIn(ExperimentalCoroutinesApi::class)
@Singleton
class CallHistoryRepository @Inject constructor(
    internal val callHistoryDao: CallHistoryDao,
    internal val callHistoryDeletionDao: CallHistoryDeletionDao,
    internal val peerIconDao: PeerIconDao,
    internal val identityRepository: IdentityRepository,
) {
    fun observeActiveIdentityHash(): Flow<String?> = identityRepository.activeIdentity.map { it?.identityHash }.distinctUntilChanged()

    /** Calls of [identityHash] matching [query] (name or hash), newest first. */
    fun observeHistory(identityHash: String, query: String = ""): Flow<List<CallHistoryRecord>> =
        callHistoryDao.observeHistory(identityHash, query.trim()).transformLatest { observeHistoryFlatMapLatest(this@CallHistoryRepository, it) }

    /** The history of the active identity. */
    fun observeHistory(): Flow<List<CallHistoryRecord>> =
        observeActiveIdentityHash().flatMapLatest { if (it == null) flowOf(emptyList()) else observeHistory(it, "") }

    /** One call as recorded for the identity that made or took it. */
    fun observeRecord(callAttemptId: String): Flow<CallHistoryRecord?> =
        observeRecordByAttempt(this, callAttemptId).transformLatest { observeRecordFlatMapLatest(this@CallHistoryRepository, callAttemptId, it) }

    /** The call's record as [observeRecord] gives it now. */
    suspend fun getRecord(callAttemptId: String): CallHistoryRecord? = observeRecord(callAttemptId).first()

    /** Adds each record's peer icon, following icon changes. */
    fun enrichIcons(records: List<CallHistoryRecord>): Flow<List<CallHistoryRecord>> =
        if (records.isEmpty()) {
            flowOf(emptyList())
        } else {
            EnrichedRecordsFlow(
                records.map { r -> r.currentDestinationHash?.let { peerIconDao.observeIcon(it) } ?: flowOf(null) }.toTypedArray(),
                records,
            )
        }

    /** Deletes an ended call and remembers the deletion; false when it is unknown or still running. */
    suspend fun deleteRecord(callAttemptId: String): Boolean {
        val record = callHistoryDao.getByAttemptId(callAttemptId) ?: return false
        return callHistoryDeletionDao.deleteFinalized(callAttemptId, record.localIdentityHash, System.currentTimeMillis()) > 0
    }
}
