/*
 * Records a voice message from Robolectric's shadow microphone, plays it to its end and removes
 * it. It also decodes an inline Codec2 attachment into a temporary WAVE file and plays that. Both
 * tests share one VoiceMessagePlayer whose IO runs on the main dispatcher. Advancing the paused
 * main looper with idle() therefore drives loading and playback alike. The shadow media player
 * reports every source as 1 200 ms long, and the player is closed after each test.
 */
package network.columba.app.audio

import android.app.Application
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import java.io.ByteArrayOutputStream
import java.time.Duration
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import network.columba.app.ui.model.AudioAttachmentMode
import network.columba.app.ui.model.AudioAttachmentPayloadRef
import network.columba.app.ui.model.AudioAttachmentUi
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowMediaPlayer
import tech.solvivio.lxst.recording.RecorderState

/** Voice messages recorded from Robolectric's microphone stand-in and played through its media player. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class VoiceMessageTest {
    private val context: Application = ApplicationProvider.getApplicationContext()
    /**
     * With Dispatchers.Main.immediate as its IO dispatcher, the player's background work queues on
     * the main looper. It runs only when idle() advances that looper, which keeps each step
     * deterministic.
     */
    private val player = VoiceMessagePlayer(context, ioDispatcher = Dispatchers.Main.immediate)

    @Before
    fun media() = ShadowMediaPlayer.setMediaInfoProvider { ShadowMediaPlayer.MediaInfo(1_200, 0) }

    @After
    fun close() = player.close()

    /**
     * Advances the shadow main looper by ms of simulated time, running every task due by then. The
     * default 0 runs only what is already due.
     */
    private fun idle(ms: Long = 0) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))

    /**
     * Steps through the 1 200 ms clip: after 500 ms the position lies inside the clip, and after
     * another 1 000 ms (1 500 in all) playback has stopped with the position held at the full
     * duration.
     */
    private fun playToEnd(key: String) {
        idle()
        assertTrue(player.state.value.isPlaying)
        assertEquals(key, player.state.value.messageKey)
        assertEquals(1_200, player.state.value.durationMs)
        idle(500)
        assertTrue(player.state.value.positionMs in 1..1_200)
        idle(1_000)
        assertFalse(player.state.value.isPlaying)
        assertEquals(1_200, player.state.value.positionMs)
    }

    @Test
    fun recordedMessageIsSelectedPlayedToItsEndAndRemoved() = runBlocking {
        val recorder = VoiceMessageRecorder(context)
        val file = recorder.start(VoiceMessageFormat.OPUS)
        assertTrue(recorder.state.value.recorderState is RecorderState.Recording)
        assertEquals(file, recorder.state.value.activeRecordingFile)
        // Real time passes here, so the recorder has at least 30 ms to measure; the duration check
        // below depends on this sleep.
        Thread.sleep(30)
        val audio = recorder.stop()
        assertEquals(audio, recorder.state.value.selectedRecording)
        // Stopping selects the recording together with its format; the OPUS format reports wire
        // mode 0x10.
        assertEquals(0x10, recorder.state.value.selectedFormat!!.wireMode)
        assertNull(recorder.state.value.activeRecordingFile)
        assertTrue(audio.durationMillis >= 30)

        player.playFile("m1", audio.file)
        playToEnd("m1")
        assertTrue(audio.file.exists())

        // removeSelected matches the whole recording value: a copy that differs only in duration
        // is refused and leaves the file in place.
        assertFalse(recorder.removeSelected(audio.copy(durationMillis = 1)))
        assertTrue(recorder.removeSelected(audio))
        assertFalse(audio.file.exists())
    }

    @Test
    fun codec2MessageIsDecodedToWavePlayedAndItsFileDropped() = runBlocking {
        // Ten 3200 bit/s frames (8 bytes, 20 ms each).
        val payload = ByteArray(80) { it.toByte() }
        // The payload travels as an inline lowercase hex string, two characters per byte, so the
        // 80 bytes become 160 characters.
        val attachment = AudioAttachmentUi(AudioAttachmentMode.AM_CODEC2_3200, payloadRef = AudioAttachmentPayloadRef(inlineHex = payload.joinToString("") { "%02x".format(it) }))
        player.prepareMetadata("c2", attachment)
        idle()
        // 80 bytes in 8-byte frames make ten frames of 20 ms each, so the metadata reports 10 × 20
        // = 200 ms.
        assertEquals(200L, player.metadata.value["c2"]!!.durationMs)

        player.play("c2", attachment)
        idle()
        val wave = player.tempFile!!
        // The decoded WAVE file is a 44-byte header plus 1 600 samples of 2 bytes, 160 samples per
        // frame, so 44 + 3 200 = 3 244 bytes.
        assertEquals(44 + 1_600 * 2L, wave.length())
        playToEnd("c2")
        player.stop()
        // stop() deletes the temporary WAVE file that play created for the decoded audio.
        assertFalse(wave.exists())

        val out = ByteArrayOutputStream()
        // Seven bytes are less than one 8-byte frame at 3200 bit/s. The decoder drops the
        // remainder, so only the 44-byte header is written.
        Codec2VoiceCodec().writeWave(Codec2VoiceCodec().decode(ByteArray(7), 3200), out)
        assertEquals(44, out.size()) // a partial frame decodes to nothing
        assertNull(codec2Bitrate(AudioAttachmentMode.AM_OPUS_OGG))

        // An attachment with no payload reference cannot be loaded, so the player reports the
        // error label "unavailable" instead of playing.
        player.play("bad", attachment.copy(payloadRef = null))
        idle()
        assertEquals("unavailable", player.state.value.errorLabel)
    }
}
