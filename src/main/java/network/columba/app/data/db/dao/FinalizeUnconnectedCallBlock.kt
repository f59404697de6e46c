package network.columba.app.data.db.dao

// Runs the DAO interface's default implementation (a super call), not the transactional override.
internal class FinalizeUnconnectedCallBlock(
    private val callAttemptId: String,
    private val endedAt: Long,
    private val outcome: String,
    private val superFinalizeUnconnectedCall: suspend (String, Long, String) -> Boolean,
) : suspend () -> Boolean {
    /**
     * Captures the outcome alongside the id and end time, and defers the call until the block is
     * invoked.
     */
    override suspend fun invoke(): Boolean = superFinalizeUnconnectedCall(callAttemptId, endedAt, outcome)
}
