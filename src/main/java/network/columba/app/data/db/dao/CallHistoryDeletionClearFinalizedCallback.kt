package network.columba.app.data.db.dao

// Runs the DAO's default (super) implementation, not the transactional override in the generated DAO.
class CallHistoryDeletionClearFinalizedCallback(
    private val superClearFinalized: suspend (String, Long, suspend () -> Unit) -> Int,
    private val localIdentityHash: String,
    private val deletedAt: Long,
    private val afterCandidatesSelected: suspend () -> Unit,
) {
    /**
     * The hook is forwarded to the super implementation and is never invoked here directly.
     */
    suspend operator fun invoke(): Int = superClearFinalized(localIdentityHash, deletedAt, afterCandidatesSelected)
}
