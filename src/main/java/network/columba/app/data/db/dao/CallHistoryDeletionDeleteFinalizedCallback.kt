package network.columba.app.data.db.dao

// Runs the DAO's default (super) implementation, not the transactional override in the generated DAO.
class CallHistoryDeletionDeleteFinalizedCallback(
    private val superDeleteFinalized: suspend (String, String, Long) -> Int,
    private val callAttemptId: String,
    private val localIdentityHash: String,
    private val deletedAt: Long,
) {
    /**
     * Both ids are Strings, so swapping callAttemptId and localIdentityHash would still compile.
     */
    suspend operator fun invoke(): Int = superDeleteFinalized(callAttemptId, localIdentityHash, deletedAt)
}
