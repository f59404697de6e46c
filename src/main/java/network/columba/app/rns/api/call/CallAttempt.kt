package network.columba.app.rns.api.call

/** Which side placed the call. */
enum class CallAttemptDirection { OUTGOING, INCOMING }

/** One admitted call attempt, as recorded when it began. */
data class CallAttemptSnapshot(
    val callAttemptId: String,
    val direction: CallAttemptDirection,
    val localIdentityHash: String,
    val remoteIdentityHash: String,
    val codecProfileCode: Int?,
    val attemptedAt: Long,
)

/** Why a call attempt failed before it could ring; stored by name in the call history. */
enum class CallFailureReason {
    /** The call could not be started on this side (telephone not set up, backend not ready). */
    UNKNOWN_PREREQUISITE_FAILURE,

    /** No link to the peer could be opened: its identity is unknown or it did not answer the link. */
    PEER_UNREACHABLE,
}

/** How a call that never connected ended; stored by name in the call history. */
enum class UnconnectedOutcome {
    /** This side hung up an outgoing call before it was answered. */
    CANCELLED,

    /** The peer (outgoing) or this side (incoming) rejected the call. */
    DECLINED,

    /** The peer was in another call. */
    BUSY,

    /** An outgoing call was not answered in time. */
    NO_ANSWER,

    /** An incoming call stopped ringing without being answered. */
    MISSED,
}

/** The final state of a call attempt. */
sealed interface CallFinalOutcome {
    data object Completed : CallFinalOutcome

    data object Interrupted : CallFinalOutcome

    data class Unconnected(val outcome: UnconnectedOutcome) : CallFinalOutcome

    data class Failed(val reason: CallFailureReason) : CallFinalOutcome
}

/** Writes each step of a call attempt to the call history. */
interface CallLifecycleRecorder {
    suspend fun beginCallAttempt(request: CallAttemptRequest): Result<CallAttemptSnapshot>

    suspend fun recordRinging(callAttemptId: String): Result<Unit>

    suspend fun recordConnected(callAttemptId: String): Result<Unit>

    suspend fun completeConnectedCall(callAttemptId: String): Result<Unit>

    suspend fun failCallAttempt(callAttemptId: String, reason: CallFailureReason): Result<Unit>

    suspend fun finalizeUnconnectedCall(callAttemptId: String, outcome: UnconnectedOutcome): Result<Unit>

    suspend fun interruptCall(callAttemptId: String): Result<Unit>

    /** Drops an attempt that never became visible, leaving no history row. */
    suspend fun discardCallAttempt(callAttemptId: String): Result<Unit>
}

/** What the call manager saw happen to the accepted call; null [remoteIdentityHash] matches any call. */
sealed class AcceptedCallObservation {
    abstract val remoteIdentityHash: String?

    data class Ringing(override val remoteIdentityHash: String?) : AcceptedCallObservation()

    data class Connected(override val remoteIdentityHash: String?) : AcceptedCallObservation()

    /** The call ended; [outcome] or [failure] tell how when it never connected. */
    data class Ended(
        override val remoteIdentityHash: String?,
        val outcome: UnconnectedOutcome? = null,
        val failure: CallFailureReason? = null,
    ) : AcceptedCallObservation()
}

/**
 * Runs a cleanup step up to [attempts] times, [delayMillis] apart; once it succeeds, [onSettled]
 * gets its storage key.
 */
class AcceptedCallCleanupRetrier(
    private val onSettled: (String) -> Unit,
    private val attempts: Int = 3,
    private val delayMillis: Long = 500L,
) {
    suspend fun retry(
        storageKey: String,
        block: suspend () -> Result<Unit>,
    ): Result<Unit> {
        var result = block()
        var left = attempts - 1
        while (result.isFailure && left-- > 0) {
            kotlinx.coroutines.delay(delayMillis)
            result = block()
        }
        return result.onSuccess { onSettled(storageKey) }
    }
}
