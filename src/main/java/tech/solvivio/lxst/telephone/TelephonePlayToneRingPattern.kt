/*
 * Rings for an incoming call: builds the sink, mixer and tone once and keeps them on the telephone
 * for reuse, then repeats two seconds of tone and four of silence while the call is still an
 * incoming ring.
 */
package tech.solvivio.lxst.telephone

import kotlinx.coroutines.delay
import tech.solvivio.lxst.audio.LineSink
import tech.solvivio.lxst.audio.Mixer
import tech.solvivio.lxst.audio.Signalling
import tech.solvivio.lxst.audio.ToneSource

internal suspend fun Telephone.playToneRingPattern() {
    // Lazy create ringer audio graph
    if (ringerSink == null) {
        ringerSink =
            LineSink(audioDevice = audioBridge)
    }
    if (ringerMixer == null) {
        ringerMixer =
            Mixer(
                targetFrameMs = 60,
                sink = ringerSink,
            )
    }
    if (ringTone == null) {
        // The tone writes into the mixer through an adapter, so the mixer passes it on to the
        // ringer sink.
        val ringerMixerAsSink = MixerSinkAdapter(ringerMixer!!)
        ringTone =
            ToneSource(
                382.0f,
                0.1f,
                true,
                3.14159f,
            ).apply {
                sink = ringerMixerAsSink
            }
    }
    // While ringing: 2 s of tone followed by 4 s of silence
    while (isIncomingCall && callStatus == Signalling.STATUS_RINGING) {
        ringerMixer?.start()
        ringTone?.start()
        delay(2000)
        ringTone?.stop()
        delay(4000)
    }
    ringTone?.stop()
    ringerMixer?.stop()
}
