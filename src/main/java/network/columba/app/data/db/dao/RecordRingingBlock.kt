package network.columba.app.data.db.dao

// Runs the DAO interface's default implementation (a super call), not the transactional override.
internal class RecordRingingBlock(
    private val callAttemptId: String,
    private val ringingAt: Long,
    private val superRecordRinging: suspend (String, Long) -> Boolean,
) : suspend () -> Boolean {
    /**
     * Only stores the arguments, and no work happens until invoke.
     */
    override suspend fun invoke(): Boolean = superRecordRinging(callAttemptId, ringingAt)
}
