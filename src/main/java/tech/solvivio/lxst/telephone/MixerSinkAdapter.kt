package tech.solvivio.lxst.telephone

import tech.solvivio.lxst.audio.LocalSink
import tech.solvivio.lxst.audio.Mixer
import tech.solvivio.lxst.audio.Source

/**
 * Adapter that wraps Mixer as a LocalSink.
 *
 * handleFrame(), canReceive(), start(), stop(), isRunning() all delegate to the underlying Mixer.
 */
internal class MixerSinkAdapter(private val mixer: Mixer) : LocalSink() {
    /**
     * A null source is passed to the Mixer unchanged. The adapter keeps no state, so the Mixer
     * alone decides acceptance.
     */
    override fun canReceive(fromSource: Source?): Boolean = mixer.canReceive(fromSource)
    override fun handleFrame(frame: FloatArray, source: Source?) = mixer.handleFrame(frame, source)
    override fun start() = mixer.start()
    override fun stop() = mixer.stop()
    override fun isRunning(): Boolean = mixer.isRunning()
}
