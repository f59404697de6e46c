package tech.solvivio.lxst.audio

import kotlin.math.PI
import kotlin.math.sin
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancelAndJoin
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking

/**
 * A sine tone of [frequency] Hz at [gain], sent to [sink] one frame every [frameMs]. With [ease]
 * the level ramps up and down over [easeTimeMs] so starting and stopping does not click.
 */
class ToneSource(
    val frequency: Float = 382f,
    val gain: Float = 0.1f,
    val ease: Boolean = true,
    val easeTimeMs: Float = 20f,
    val sampleRate: Int = 48_000,
    val frameMs: Int = 60,
) : LocalSource() {
    private val scope = CoroutineScope(Dispatchers.Default + SupervisorJob())
    private var job: Job? = null
    private var phase = 0.0
    private var level = 0f

    /** Next frame; the level moves toward [target] (0 or 1) by the ease step per sample. */
    fun generateFrame(target: Float = 1f): FloatArray {
        val samples = sampleRate * frameMs / 1000
        val step = if (ease && easeTimeMs > 0f) 1f / (easeTimeMs * sampleRate / 1000f) else 1f
        return FloatArray(samples) {
            level = if (level < target) minOf(target, level + step) else maxOf(target, level - step)
            val v = (sin(phase) * gain * level).toFloat()
            phase = (phase + 2 * PI * frequency / sampleRate) % (2 * PI)
            v
        }
    }

    @Synchronized
    override fun start() {
        if (job?.isActive == true) return
        job =
            scope.launch {
                while (isActive) {
                    val out = sink
                    if (out != null && out.canReceive(this@ToneSource)) out.handleFrame(generateFrame(), this@ToneSource)
                    delay(frameMs.toLong())
                }
            }
    }

    @Synchronized
    override fun stop() {
        val running = job
        job = null
        if (running != null) runBlocking { running.cancelAndJoin() }
        val out = sink
        if (ease && level > 0f && out != null && out.canReceive(this)) out.handleFrame(generateFrame(0f), this)
        level = 0f
    }

    override fun isRunning(): Boolean = job?.isActive == true
}
