package network.columba.app.data.db.dao

// Runs the DAO interface's default implementation (a super call), not the transactional override.
internal class FailCallAttemptBlock(
    private val callAttemptId: String,
    private val endedAt: Long,
    private val failureReason: String,
    private val superFailCallAttempt: suspend (String, Long, String) -> Boolean,
) : suspend () -> Boolean {
    /**
     * Holds the failure reason together with the id and time. The Boolean result is returned
     * unchanged.
     */
    override suspend fun invoke(): Boolean = superFailCallAttempt(callAttemptId, endedAt, failureReason)
}
