package network.columba.app.data.db.dao

// Runs the DAO interface's default implementation (a super call), not the transactional override.
internal class RecordConnectedBlock(
    private val callAttemptId: String,
    private val connectedAt: Long,
    private val superRecordConnected: suspend (String, Long) -> Boolean,
) : suspend () -> Boolean {
    /**
     * Each invocation calls the default implementation again with the same captured values.
     */
    override suspend fun invoke(): Boolean = superRecordConnected(callAttemptId, connectedAt)
}
