/*
 * Checks that a call takes the microphone from a voice recording and frees it again when the call
 * ends. The recording holds the arbiter first, and the admission coordinator is started on a
 * Dispatchers.Default scope. That coordinator watches telephony built on the same CallCoordinator
 * the test drives, so each call event reaches the arbiter asynchronously. The test therefore polls
 * the arbiter's holder until each change lands.
 */
package network.columba.app.audio

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import network.columba.app.audio.MicrophoneAdmissionArbiter.Owner
import network.columba.app.rns.backend.py.PythonRnsTelephony
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import tech.solvivio.lxst.core.CallCoordinator

/** A call takes the microphone from a voice recording and gives it back when it ends. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class MicrophoneAdmissionTest {
    /**
     * Polls every 10 ms for at most 5 seconds, because the admission coordinator reacts on a
     * background dispatcher, not on the test thread. Past the deadline, check throws "timed out"
     * and the test fails.
     */
    private fun await(condition: () -> Boolean) {
        val until = System.currentTimeMillis() + 5_000
        while (!condition()) {
            check(System.currentTimeMillis() < until) { "timed out" }
            Thread.sleep(10)
        }
    }

    @Test
    fun callRevokesRecordingAndReleasesWhenItEnds() {
        val coordinator = CallCoordinator()
        val arbiter = MicrophoneAdmissionArbiter()
        var revoked = false
        val recording = arbiter.tryAcquire(Owner.VOICE_MESSAGE) { revoked = true }!!
        // While the recording holds the microphone, a second voice-message acquire returns null,
        // so only one owner holds it at a time.
        assertNull(arbiter.tryAcquire(Owner.VOICE_MESSAGE))
        CallMicrophoneAdmissionCoordinator(arbiter, PythonRnsTelephony(ApplicationProvider.getApplicationContext<Application>(), coordinator), CoroutineScope(Dispatchers.Default)).start()

        // Only this call event reaches the admission coordinator: the test never touches the
        // arbiter directly between start and the polled holder change.
        coordinator.onIncomingCall("ab")
        await { arbiter.holder.value == Owner.CALL }
        assertTrue(revoked)
        // The revoked recording's handle no longer owns the microphone, so releasing it returns
        // false and cannot take it away from the call.
        assertFalse(arbiter.release(recording))
        assertNull(arbiter.tryAcquire(Owner.VOICE_MESSAGE))

        coordinator.onCallEnded()
        // Ending the call must clear the holder entirely, not hand it back to the old recording;
        // only then can a new recording acquire it.
        await { arbiter.holder.value == null }
        assertNotNull(arbiter.tryAcquire(Owner.VOICE_MESSAGE))
    }
}
