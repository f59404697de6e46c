package network.columba.app.data.db.dao

import network.columba.app.data.db.entity.CallHistoryEntity

// Runs the DAO interface's default implementation (a super call), not the transactional override.
internal class InsertInitialBlock(
    private val record: CallHistoryEntity,
    private val superInsertInitial: suspend (CallHistoryEntity) -> Long,
) : suspend () -> Long {
    /**
     * Returns whatever Long the default insert returns, with no translation here.
     */
    override suspend fun invoke(): Long = superInsertInitial(record)
}
