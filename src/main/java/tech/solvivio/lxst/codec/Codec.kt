package tech.solvivio.lxst.codec

/**
 * Abstract base class for LXST codecs.
 *
 * Each [encode]/[decode] pair converts an array of normalized Float32
 * samples in `[-1.0, 1.0]` into a codec-specific byte stream and back.
 */
abstract class Codec {

    /** Preferred sample rate for this codec (Int, e.g. 8000 / 48000). */
    var preferredSamplerate: Int? = null

    /** Allowed frame durations in ms for this codec. */
    var validFrameMs: List<Float>? = null

    /** Frame duration quantum in ms; unset by default. */
    var frameQuantaMs: Float? = null

    /** Maximum frame duration in ms; unset by default. */
    var frameMaxMs: Float? = null

    /**
     * Encode a frame of float samples into codec-specific byte data.
     *
     * @param frame An array of Float32 samples in `[-1.0, 1.0]`.
     * @return Raw encoded bytes for this frame.
     */
    abstract fun encode(frame: FloatArray): ByteArray

    /**
     * Decode codec-specific byte data into an array of float samples.
     *
     * @param frameBytes Raw encoded bytes from a single LXST codec frame.
     * @return Decoded Float32 samples in `[-1.0, 1.0]`.
     */
    abstract fun decode(frameBytes: ByteArray): FloatArray

    /**
     * Number of channels this codec emits. Defaults to mono; subclasses
     * may override.
     */
    open fun getCodecChannels(): Int = 1
}
