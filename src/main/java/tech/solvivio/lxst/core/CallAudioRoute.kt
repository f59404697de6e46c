package tech.solvivio.lxst.core

/**
 * How a call's audio output should be steered.
 */
internal sealed interface CallAudioRoute {
    /**
     * Select a specific communication device for the call. The contained value is an
     * [android.media.AudioDeviceInfo] `TYPE_*` constant (e.g. `TYPE_BLUETOOTH_SCO`), kept as a plain
     * `Int`.
     */
    data class Select(val outputType: Int) : CallAudioRoute

    /**
     * Leave the call on the platform's default communication device.
     */
    data object PlatformDefault : CallAudioRoute

    /**
     * Speaker mode was requested but the built-in speaker is not among the available communication
     * devices.
     */
    data object LegacyFallback : CallAudioRoute
}
