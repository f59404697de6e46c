package network.columba.app.rns.api.model

/**
 * Represents an audio output device.
 *
 * @property deviceId Identifier for the device.
 * @property type Device type constant.
 * @property name Human-readable device name.
 * @property isActive Whether this device is currently in use.
 */
data class CallAudioRoute(
    val deviceId: Int,
    val type: Int,
    val name: String,
    val isActive: Boolean,
)
