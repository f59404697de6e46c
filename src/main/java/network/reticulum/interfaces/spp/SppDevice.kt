package network.reticulum.interfaces.spp

/**
 * Minimal description of a Bluetooth device as a driver may surface
 * it. [address] is the only mandatory field.
 */
data class SppDevice(
    val address: String,
    val name: String?,
    val bonded: Boolean,
)
