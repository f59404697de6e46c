/*
 * Records each call attempt in call history. beginCallAttempt inserts a row with a random id, the
 * peer's display name at that moment and this process's identity, then publishes the snapshot as
 * activeAttempt. Later steps update that row through callHistoryDao, each wrapped in runCatching
 * so that failures come back as Result.failure. The terminal steps all pass through terminal,
 * which stamps the end time and, for the active attempt, clears activeAttempt and passes it to
 * onAttemptFinished; discardCallAttempt deletes the row and clears it without that hook.
 */
package network.columba.app.rns.host.call

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import network.columba.app.data.db.dao.CallHistoryDao
import network.columba.app.data.db.entity.CallHistoryEntity
import network.columba.app.rns.api.call.CallAttemptDirection
import network.columba.app.rns.api.call.CallAttemptRequest
import network.columba.app.rns.api.call.CallAttemptSnapshot
import network.columba.app.rns.api.call.CallFailureReason
import network.columba.app.rns.api.call.CallLifecycleRecorder
import network.columba.app.rns.api.call.UnconnectedOutcome
import java.util.UUID
import javax.inject.Inject
import javax.inject.Singleton

/**
 * The service process's call-history writer: each attempt gets a row stamped with this process's
 * [ServiceProcessIdentity], and each step of the call updates it through [callHistoryDao].
 */
@Singleton
class ServiceCallLifecycle(
    internal val callHistoryDao: CallHistoryDao,
    private val processIdentity: ServiceProcessIdentity,
    private val displayNameLookup: suspend (identityHash: String) -> String? = nullLookup,
    private val onAttemptStarted: suspend (callAttemptId: String, startedAt: Long) -> Unit = noOpAttemptStart,
    private val onAttemptFinished: suspend (snapshot: CallAttemptSnapshot) -> Unit = noOpSnapshotHandler,
    private val clock: () -> Long = systemClock,
) : CallLifecycleRecorder {
    /**
     * Used for injection: passes nullLookup as the name lookup and leaves the hooks and the clock
     * at their defaults.
     */
    @Inject
    constructor(callHistoryDao: CallHistoryDao, processIdentity: ServiceProcessIdentity) :
        this(callHistoryDao, processIdentity, nullLookup)

    /**
     * Holds at most one attempt; a new beginCallAttempt replaces any earlier one without finishing
     * it.
     */
    internal val _activeAttempt = MutableStateFlow<CallAttemptSnapshot?>(null)
    val activeAttempt: StateFlow<CallAttemptSnapshot?> = _activeAttempt.asStateFlow()

    override suspend fun beginCallAttempt(request: CallAttemptRequest): Result<CallAttemptSnapshot> =
        runCatching {
            val snapshot =
                CallAttemptSnapshot(
                    UUID.randomUUID().toString(),
                    request.direction,
                    request.localIdentityHash,
                    request.remoteIdentityHash,
                    request.codecProfileCode,
                    clock(),
                )
            val row =
                CallHistoryEntity(
                    callAttemptId = snapshot.callAttemptId,
                    localIdentityHash = snapshot.localIdentityHash,
                    remoteIdentityHash = snapshot.remoteIdentityHash,
                    direction = snapshot.direction.name,
                    peerDisplayNameSnapshot = displayNameLookup(snapshot.remoteIdentityHash),
                    codecProfileCode = snapshot.codecProfileCode,
                    attemptedAt = snapshot.attemptedAt,
                    serviceInstanceId = processIdentity.value,
                )
            // -1 is treated as a row already there: check throws, runCatching returns a failure,
            // and activeAttempt is left as it was.
            check(callHistoryDao.insertInitial(row) != -1L) { "Call attempt ${snapshot.callAttemptId} already recorded" }
            _activeAttempt.value = snapshot
            // Runs after activeAttempt is set; if it throws, the row and activeAttempt stay, but
            // the Result is a failure.
            onAttemptStarted(snapshot.callAttemptId, snapshot.attemptedAt)
            snapshot
        }

    override suspend fun recordRinging(callAttemptId: String): Result<Unit> =
        runCatching { callHistoryDao.recordRinging(callAttemptId, clock()); Unit }

    override suspend fun recordConnected(callAttemptId: String): Result<Unit> =
        runCatching { callHistoryDao.recordConnected(callAttemptId, clock()); Unit }

    override suspend fun completeConnectedCall(callAttemptId: String): Result<Unit> =
        terminal(callAttemptId, CompleteConnectedCallLambda(callHistoryDao, callAttemptId))

    override suspend fun failCallAttempt(
        callAttemptId: String,
        reason: CallFailureReason,
    ): Result<Unit> = terminal(callAttemptId, failCallAttemptAction(callHistoryDao, callAttemptId, reason))

    override suspend fun finalizeUnconnectedCall(
        callAttemptId: String,
        outcome: UnconnectedOutcome,
    ): Result<Unit> = terminal(callAttemptId) { endedAt -> finalizeUnconnectedCall(callAttemptId, outcome, endedAt) }

    override suspend fun interruptCall(callAttemptId: String): Result<Unit> =
        terminal(callAttemptId) { endedAt -> interruptCall(callAttemptId, endedAt) }

    override suspend fun discardCallAttempt(callAttemptId: String): Result<Unit> =
        runCatching {
            callHistoryDao.deleteByAttemptId(callAttemptId)
            // Clears activeAttempt only when it is this attempt, and does not call
            // onAttemptFinished.
            if (_activeAttempt.value?.callAttemptId == callAttemptId) _activeAttempt.value = null
        }

    /** Whether a call in [direction] may end with [outcome] without having connected. */
    internal fun isValidBeforeConnection(
        outcome: UnconnectedOutcome,
        direction: CallAttemptDirection,
    ): Boolean =
        when (outcome) {
            // Declined and busy can end a call in either direction, cancelled and no-answer only
            // an outgoing one, missed only an incoming one; for example, MISSED with OUTGOING
            // gives false.
            UnconnectedOutcome.DECLINED, UnconnectedOutcome.BUSY -> true
            UnconnectedOutcome.CANCELLED, UnconnectedOutcome.NO_ANSWER -> direction == CallAttemptDirection.OUTGOING
            UnconnectedOutcome.MISSED -> direction == CallAttemptDirection.INCOMING
        }

    /** Stamps the end time, runs [action], and lets the attempt go once its row is ended. */
    private suspend fun terminal(
        callAttemptId: String,
        action: suspend (endedAt: Long) -> Boolean,
    ): Result<Unit> =
        runCatching {
            // The Boolean the action returns is not checked, so the attempt is released below
            // whatever it reports; only a thrown exception stops that.
            action(clock())
            val ended = _activeAttempt.value
            // Only the active attempt is released; ending any other id updates its row alone.
            if (ended?.callAttemptId == callAttemptId) {
                _activeAttempt.value = null
                // Receives the snapshot read before clearing, so it still has the attempt's id and
                // start time.
                onAttemptFinished(ended)
            }
        }
}
