/*
 * While started, writes float frames to the audio device. handleFrame turns each frame into 16-bit
 * PCM through toPcm16. The volatile running flag gates both canReceive and the writes.
 */
package tech.solvivio.lxst.audio

import tech.solvivio.lxst.core.AudioDevice

/** Plays frames on the device's speaker through [AudioDevice] as 16-bit PCM. */
class LineSink(
    private val audioDevice: AudioDevice,
    val sampleRate: Int = AudioDevice.DEFAULT_SAMPLE_RATE,
    val channels: Int = AudioDevice.DEFAULT_CHANNELS,
) : LocalSink() {
    @Volatile private var running = false

    override fun canReceive(fromSource: Source?): Boolean = running

    override fun handleFrame(frame: FloatArray, source: Source?) {
        if (running) audioDevice.writeAudio(toPcm16(frame))
    }

    override fun start() {
        if (running) return
        audioDevice.startPlayback(sampleRate, channels, lowLatency = true)
        // The flag is set only after playback opens, so if startPlayback throws, the sink stays
        // stopped.
        running = true
    }

    override fun stop() {
        if (!running) return
        running = false
        audioDevice.stopPlayback()
    }

    override fun isRunning(): Boolean = running

    companion object {
        /** Little-endian signed 16-bit samples, clipped to `[-1, 1]`. */
        fun toPcm16(frame: FloatArray): ByteArray {
            val out = ByteArray(frame.size * 2)
            for (i in frame.indices) {
                // Example: 0.5 gives 16383 (0x3FFF), stored as 0xFF then 0x3F. -1 gives -32767, so
                // -32768 is never produced.
                val v = (frame[i].coerceIn(-1f, 1f) * Short.MAX_VALUE).toInt()
                out[i * 2] = v.toByte()
                out[i * 2 + 1] = (v shr 8).toByte()
            }
            return out
        }

        /**
         * This is the inverse of toPcm16. An odd trailing byte is ignored, and -32768 maps to just
         * below -1.
         */
        fun fromPcm16(bytes: ByteArray): FloatArray =
            FloatArray(bytes.size / 2) { i ->
                ((bytes[i * 2 + 1].toInt() shl 8) or (bytes[i * 2].toInt() and 0xFF)).toShort() / Short.MAX_VALUE.toFloat()
            }
    }
}
