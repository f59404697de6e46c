package tech.solvivio.lxst.core

import android.media.AudioDeviceInfo

/**
 * An audio output device a call can be routed to. [type] is an [AudioDeviceInfo] `TYPE_*`
 * constant.
 */
data class CallAudioDevice(
    val id: Int,
    val type: Int,
    val name: String,
) {
    /** True for the on-device loudspeaker endpoint. */
    val isSpeaker: Boolean get() = type == AudioDeviceInfo.TYPE_BUILTIN_SPEAKER
}
