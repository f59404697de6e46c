package tech.solvivio.lxst.core

import kotlin.math.PI
import kotlin.math.abs
import kotlin.math.pow

/** Voice filters applied in place to captured 16-bit PCM. */
object AudioFilters {
    /**
     * Automatic gain control: moves the gain toward the level that brings the frame's peak to
     * [targetDb] dBFS, never above [maxGainDb]. While [paused] the gain is held.
     */
    class Agc(targetDb: Float, maxGainDb: Float) {
        private val target = 10f.pow(targetDb / 20f)
        private val maxGain = 10f.pow(maxGainDb / 20f)
        @Volatile var paused = false
        var gain = 1f
            private set

        fun process(samples: FloatArray, count: Int) {
            var peak = 0f
            for (i in 0 until count) peak = maxOf(peak, abs(samples[i]))
            if (!paused && peak > 1e-4f) {
                val wanted = (target / peak).coerceIn(0.05f, maxGain)
                // Falls fast on loud input, rises slowly on quiet input.
                gain += (wanted - gain) * if (wanted < gain) 0.5f else 0.05f
            }
            for (i in 0 until count) samples[i] = (samples[i] * gain).coerceIn(-1f, 1f)
        }
    }

    /** High-pass at [highPassHz], low-pass at [lowPassHz] (one pole each, per channel), then [agc]. */
    class VoiceFilterChain(
        private val channels: Int,
        private val highPassHz: Float,
        private val lowPassHz: Float,
        agcTargetDb: Float,
        agcMaxGainDb: Float,
    ) {
        val agc = Agc(agcTargetDb, agcMaxGainDb)
        private val hpPrevIn = FloatArray(channels)
        private val hpPrevOut = FloatArray(channels)
        private val lpPrev = FloatArray(channels)
        private var work = FloatArray(0)

        fun process(samples: ShortArray, sampleRate: Int) {
            if (work.size < samples.size) work = FloatArray(samples.size)
            val dt = 1f / sampleRate
            val hpRc = 1f / (2f * PI.toFloat() * highPassHz)
            val lpRc = 1f / (2f * PI.toFloat() * lowPassHz)
            val hpA = hpRc / (hpRc + dt)
            val lpA = dt / (lpRc + dt)
            for (i in samples.indices) {
                val ch = i % channels
                val x = samples[i] / 32768f
                val hp = hpA * (hpPrevOut[ch] + x - hpPrevIn[ch])
                hpPrevIn[ch] = x
                hpPrevOut[ch] = hp
                lpPrev[ch] += lpA * (hp - lpPrev[ch])
                work[i] = lpPrev[ch]
            }
            agc.process(work, samples.size)
            for (i in samples.indices) samples[i] = (work[i] * 32767f).toInt().toShort()
        }
    }
}
