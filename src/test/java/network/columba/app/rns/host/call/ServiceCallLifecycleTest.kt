/*
 * Checks the call-history rows that AcceptedCallLifecycle writes through ServiceCallLifecycle into
 * the in-memory DAO. Observations are handled on Dispatchers.Default, so the tests poll with await
 * until the lifecycle clears its active attempt before reading rows. The third test wraps the
 * recorder so that ending a call fails a set number of times, which exercises the retry loop.
 */
package network.columba.app.rns.host.call

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import network.columba.app.rns.api.call.AcceptedCallLifecycle
import network.columba.app.rns.api.call.AcceptedCallObservation
import network.columba.app.rns.api.call.CallAttemptDirection
import network.columba.app.rns.api.call.CallAttemptRequest
import network.columba.app.rns.api.call.CallFailureReason
import network.columba.app.rns.api.call.CallLifecycleRecorder
import network.columba.app.rns.api.call.UnconnectedOutcome
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import java.util.concurrent.atomic.AtomicInteger

/** The call-history rules of an admitted call: one attempt at a time, and only fitting endings. */
class ServiceCallLifecycleTest {
    private val dao = MemoryCallHistoryDao()
    private val recorder = ServiceCallLifecycle(dao, ServiceProcessIdentity())
    /**
     * A 10 ms retry delay keeps the retry loop short.
     */
    private val lifecycle = AcceptedCallLifecycle(recorder, CoroutineScope(Dispatchers.Default), retryDelayMillis = 10)

    private fun request(direction: CallAttemptDirection) = CallAttemptRequest(direction, "aa", "bb", 0x40)

    /**
     * Polls the condition every 10 ms on the blocking thread and throws
     * IllegalStateException("timed out") after 5 s.
     */
    private fun await(condition: () -> Boolean) {
        val until = System.currentTimeMillis() + 5_000
        while (!condition()) {
            check(System.currentTimeMillis() < until) { "timed out" }
            Thread.sleep(10)
        }
    }

    @Test
    fun secondAttemptIsRefusedAndAnUnansweredCallEndsNoAnswer() = runBlocking {
        val first = lifecycle.admitOutgoing(request(CallAttemptDirection.OUTGOING)) {}.getOrThrow()
        // While the first attempt is active a second one is refused, and no second row is written.
        assertTrue(lifecycle.admitIncoming(request(CallAttemptDirection.INCOMING)).isFailure)
        assertEquals(1, dao.rows.size)

        // An ending that does not fit the direction is refused and the row stays open.
        assertTrue(recorder.finalizeUnconnectedCall(first.callAttemptId, UnconnectedOutcome.MISSED).isFailure)
        assertNull(dao.rows[first.callAttemptId]!!.endedAt)

        // Ringing, then an ending with no connection, should give NO_ANSWER with ringingAt set and
        // connectedAt null.
        lifecycle.observe(AcceptedCallObservation.Ringing("BB"))
        lifecycle.observe(AcceptedCallObservation.Ended(null, outcome = UnconnectedOutcome.NO_ANSWER))
        await { lifecycle.activeAttempt == null }
        val row = dao.rows[first.callAttemptId]!!
        assertEquals("NO_ANSWER", row.outcome)
        assertTrue(row.ringingAt != null && row.connectedAt == null)
        // Once the attempt has ended, a new one is admitted again.
        assertTrue(lifecycle.admitIncoming(request(CallAttemptDirection.INCOMING)).isSuccess)
    }

    @Test
    fun attemptThatCannotStartIsRecordedAsPrerequisiteFailure() = runBlocking {
        // The start action throws, so admission fails and the row is ended as FAILED with
        // UNKNOWN_PREREQUISITE_FAILURE.
        val result = lifecycle.admitOutgoing(request(CallAttemptDirection.OUTGOING)) { error("telephone not set up") }
        assertTrue(result.isFailure)
        val row = dao.rows.values.single()
        assertEquals("FAILED", row.outcome)
        assertEquals("UNKNOWN_PREREQUISITE_FAILURE", row.failureReason)
        assertNull(lifecycle.activeAttempt)
    }

    @Test
    fun endThatFailsOnceAfterAnotherRanOutOfRetriesIsRetried() = runBlocking {
        // The counter starts at 7. The first end tries six times while it holds 7 down to 2,
        // leaving 1. The second end fails once at 1, leaving 0, then reaches the real recorder
        // because 0 is not above 0.
        val fails = AtomicInteger(7)
        // Delegates every member to the real recorder except failCallAttempt.
        val flaky = object : CallLifecycleRecorder by recorder {
            override suspend fun failCallAttempt(callAttemptId: String, reason: CallFailureReason): Result<Unit> =
                if (fails.getAndDecrement() > 0) Result.failure(IllegalStateException("busy")) else recorder.failCallAttempt(callAttemptId, reason)
        }
        val retried = AcceptedCallLifecycle(flaky, CoroutineScope(Dispatchers.Default), retryDelayMillis = 10)
        retried.admitOutgoing(request(CallAttemptDirection.OUTGOING)) {}.getOrThrow()
        // The first end fails on every try (6) and is given up; the next fails once, then is recorded.
        retried.observe(AcceptedCallObservation.Ended(null, failure = CallFailureReason.PEER_UNREACHABLE))
        // Waiting for 1 makes sure the first end's tries are used up before the second end is
        // observed.
        await { fails.get() == 1 }
        retried.observe(AcceptedCallObservation.Ended(null, failure = CallFailureReason.PEER_UNREACHABLE))
        await { retried.activeAttempt == null }
        assertEquals("FAILED", dao.rows.values.single().outcome)
    }
}
