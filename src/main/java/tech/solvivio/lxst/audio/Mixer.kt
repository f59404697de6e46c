package tech.solvivio.lxst.audio

import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.LinkedBlockingQueue
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch

/**
 * Sums the frames of every source feeding it, one frame per source every [targetFrameMs], and
 * passes the clipped sum to [sink]. A source whose queue is full is refused until it drains.
 */
class Mixer(
    val targetFrameMs: Int = 40,
    var sink: Sink? = null,
    var gain: Float = 1.0f,
) {
    private val queues = ConcurrentHashMap<Any, LinkedBlockingQueue<FloatArray>>()
    private val scope = CoroutineScope(Dispatchers.Default + SupervisorJob())
    private var job: Job? = null

    fun canReceive(fromSource: Source? = null): Boolean = queueOf(fromSource).size < MAX_QUEUED_FRAMES

    fun handleFrame(frame: FloatArray, source: Source? = null) {
        queueOf(source).offer(frame)
    }

    private fun queueOf(source: Source?) = queues.getOrPut(source ?: NO_SOURCE) { LinkedBlockingQueue(MAX_QUEUED_FRAMES) }

    /** Mixes what is queued now into one frame; null when nothing is queued. */
    fun mixOnce(): FloatArray? {
        val frames = queues.values.mapNotNull { it.poll() }
        if (frames.isEmpty()) return null
        val mixed = FloatArray(frames.maxOf { it.size })
        for (frame in frames) for (i in frame.indices) mixed[i] += frame[i]
        for (i in mixed.indices) mixed[i] = (mixed[i] * gain).coerceIn(-1f, 1f)
        return mixed
    }

    @Synchronized
    fun start() {
        if (job?.isActive == true) return
        sink?.start()
        job =
            scope.launch {
                while (isActive) {
                    val out = sink
                    if (out != null && out.canReceive()) mixOnce()?.let { out.handleFrame(it) }
                    delay(targetFrameMs.toLong())
                }
            }
    }

    @Synchronized
    fun stop() {
        job?.cancel()
        job = null
        queues.clear()
    }

    fun isRunning(): Boolean = job?.isActive == true

    private companion object {
        val NO_SOURCE = Any()
        const val MAX_QUEUED_FRAMES = 8
    }
}
