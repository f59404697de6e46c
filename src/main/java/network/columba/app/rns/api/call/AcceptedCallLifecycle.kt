package network.columba.app.rns.api.call

import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.launch
import kotlin.jvm.internal.Ref

/**
 * Admits one call attempt at a time and writes what happens to it through [recorder]: the
 * manager's observations (ringing, connected, ended) are queued and recorded in order, each
 * failed write retried after [retryDelayMillis].
 */
class AcceptedCallLifecycle(
    val recorder: CallLifecycleRecorder,
    scope: CoroutineScope,
    internal val retryDelayMillis: Long = 1_000L,
) {
    private val stateLock = Any()
    private var active: CallAttemptSnapshot? = null
    internal var pendingTerminalOutcome: UnconnectedOutcome? = null
    internal var connectedPersisted = false
    private var retriesLeft = MAX_RETRIES
    internal val observations = Channel<AcceptedCallObservation>(Channel.UNLIMITED)
    private val cleanupRetrier = AcceptedCallCleanupRetrier(AcceptedCallLifecycleCleanupRetrier(this))

    /** The attempt being recorded, or null between calls. */
    val activeAttempt: CallAttemptSnapshot? get() = synchronized(stateLock) { active }

    init {
        scope.launch { processObservations() }
    }

    /** Records an outgoing attempt, then runs [attempt], which places the call. */
    suspend fun admitOutgoing(
        request: CallAttemptRequest,
        attempt: suspend () -> Unit,
    ): Result<CallAttemptSnapshot> = admit(request, attempt)

    /** Records an incoming attempt; fails while another call is recorded. */
    suspend fun admitIncoming(request: CallAttemptRequest): Result<CallAttemptSnapshot> = admit(request) {}

    private suspend fun admit(
        request: CallAttemptRequest,
        attempt: suspend () -> Unit,
    ): Result<CallAttemptSnapshot> {
        if (activeAttempt != null) return Result.failure(IllegalStateException("Another call attempt is active"))
        val snapshot = recorder.beginCallAttempt(request).getOrElse { return Result.failure(it) }
        val exposed = Ref.BooleanRef()
        return try {
            synchronized(stateLock) {
                check(active == null) { "Another call attempt is active" }
                active = snapshot
                pendingTerminalOutcome = null
                connectedPersisted = false
            }
            exposed.element = true
            attempt()
            Result.success(snapshot)
        } catch (e: CancellationException) {
            admitExposedCleanup(this, cleanupRetrier, exposed, snapshot, e)
            throw e
        } catch (e: Exception) {
            admitFailure(this, cleanupRetrier, exposed, snapshot, request, e)
            Result.failure(e)
        }
    }

    /** Queues what the call manager saw; it is recorded against the active attempt. */
    fun observe(observation: AcceptedCallObservation) {
        observations.trySend(observation)
    }

    internal suspend fun process(observation: AcceptedCallObservation) {
        val snapshot = activeAttempt ?: return
        if (!matchesAcceptedRemote(snapshot, observation.remoteIdentityHash)) return
        val id = snapshot.callAttemptId
        val result =
            when (observation) {
                is AcceptedCallObservation.Ringing -> recorder.recordRinging(id)
                is AcceptedCallObservation.Connected ->
                    recorder.recordConnected(id).onSuccess { synchronized(stateLock) { connectedPersisted = true } }
                is AcceptedCallObservation.Ended -> {
                    observation.outcome?.let { synchronized(stateLock) { pendingTerminalOutcome = it } }
                    val failure = observation.failure
                    if (failure != null) {
                        recorder.failCallAttempt(id, failure)
                    } else {
                        ShutdownFinalizer(this, stateLock, snapshot).finalizeCall()
                    }.onSuccess { releaseIfExact(id) }
                }
            }
        if (result.isSuccess) {
            retriesLeft = MAX_RETRIES
        } else if (retriesLeft-- > 0) {
            scheduleRetry(observation)
        } else {
            retriesLeft = MAX_RETRIES
        }
    }

    /** Records the end of the active attempt, if any, as the lifecycle stops. */
    suspend fun shutdown(): Result<Unit> {
        val snapshot = activeAttempt ?: return Result.success(Unit)
        return ShutdownFinalizer(this, stateLock, snapshot).finalizeCall().onSuccess { releaseIfExact(snapshot.callAttemptId) }
    }

    /** Forgets the active attempt if it is [callAttemptId]; a newer attempt stays. */
    fun releaseIfExact(callAttemptId: String) {
        synchronized(stateLock) {
            if (active?.callAttemptId != callAttemptId) return
            active = null
            pendingTerminalOutcome = null
            connectedPersisted = false
        }
    }

    private companion object {
        const val MAX_RETRIES = 5
    }
}

/** Turns the call manager's callbacks into observations of the accepted call. */
class CallCallbackAdapter(
    private val lifecycle: AcceptedCallLifecycle,
) {
    fun onRinging(remoteIdentityHash: String?) = lifecycle.observe(AcceptedCallObservation.Ringing(remoteIdentityHash))

    fun onEstablished(remoteIdentityHash: String?) = lifecycle.observe(AcceptedCallObservation.Connected(remoteIdentityHash))

    fun onUnconnectedEnded(outcome: UnconnectedOutcome) = lifecycle.observe(AcceptedCallObservation.Ended(null, outcome = outcome))

    fun onFailed(reason: CallFailureReason) = lifecycle.observe(AcceptedCallObservation.Ended(null, failure = reason))

    /** An end known only by a text: an [UnconnectedOutcome] name, or anything else for a plain end. */
    fun onGenericEnded(reason: String?) =
        lifecycle.observe(AcceptedCallObservation.Ended(null, outcome = UnconnectedOutcome.entries.firstOrNull { it.name == reason }))
}
