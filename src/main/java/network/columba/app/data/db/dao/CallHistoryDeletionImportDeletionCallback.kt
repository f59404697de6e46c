package network.columba.app.data.db.dao

import network.columba.app.data.db.entity.CallHistoryDeletionEntity

// Runs the DAO's default (super) implementation, not the transactional override in the generated DAO.
class CallHistoryDeletionImportDeletionCallback(
    private val superImportDeletion: suspend (CallHistoryDeletionEntity) -> Unit,
    private val authority: CallHistoryDeletionEntity,
) {
    /**
     * Every call re-imports the same entity captured at construction, passed unchanged.
     */
    suspend operator fun invoke(): Unit = superImportDeletion(authority)
}
