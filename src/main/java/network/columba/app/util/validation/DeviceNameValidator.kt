package network.columba.app.util.validation

import network.columba.app.R

/**
 * Resolves the error message resource for a [DeviceNameValidator.DeviceNameErrorReason].
 */
fun DeviceNameValidator.DeviceNameErrorReason.messageResource(): Int =
    when (this) {
        // The when has no else branch, so every added reason needs its own message here.
        DeviceNameValidator.DeviceNameErrorReason.TOO_LONG -> R.string.rnode_device_name_too_long
        DeviceNameValidator.DeviceNameErrorReason.NOT_RNODE -> R.string.rnode_device_name_not_rnode
    }

/** Validates an RNode's Bluetooth device name. */
object DeviceNameValidator {
    /** Longest device name an RNode advertises. */
    const val MAX_LENGTH = 32

    enum class DeviceNameErrorReason { TOO_LONG, NOT_RNODE }
}
