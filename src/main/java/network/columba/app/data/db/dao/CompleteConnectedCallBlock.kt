package network.columba.app.data.db.dao

// Runs the DAO interface's default implementation (a super call), not the transactional override.
internal class CompleteConnectedCallBlock(
    private val callAttemptId: String,
    private val endedAt: Long,
    private val superCompleteConnectedCall: suspend (String, Long) -> Boolean,
) : suspend () -> Boolean {
    /**
     * Captures both arguments so the call can run later as a parameterless suspend block.
     */
    override suspend fun invoke(): Boolean = superCompleteConnectedCall(callAttemptId, endedAt)
}
