package network.columba.app.data.db.dao

// Runs the DAO interface's default implementation (a super call), not the transactional override.
internal class InterruptCallBlock(
    private val callAttemptId: String,
    private val endedAt: Long,
    private val superInterruptCall: suspend (String, Long) -> Boolean,
) : suspend () -> Boolean {
    /**
     * Captures the id and end time so the call can be handed off as a no-argument block.
     */
    override suspend fun invoke(): Boolean = superInterruptCall(callAttemptId, endedAt)
}
