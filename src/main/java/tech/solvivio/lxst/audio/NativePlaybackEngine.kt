package tech.solvivio.lxst.audio

/**
 * Low-latency playback stream. Playback here runs through [tech.solvivio.lxst.core.AudioDevice]'s
 * AudioTrack, which AudioDevice restarts itself, so this engine holds no stream of its own and a
 * restart has nothing to rebind.
 */
object NativePlaybackEngine {
    fun restartStream() = Unit
}
