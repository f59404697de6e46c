/*
 * Maps input-error reasons to Android string resource IDs and defines ValidationResult, which
 * holds either an accepted value or the reason an input was refused. The two work together: an
 * Error carries an InputErrorReason, and messageResource() turns that reason into the resource to
 * show, with args holding any values that message needs.
 */
package network.columba.app.util.validation

import network.columba.app.R

/**
 * Convert an [InputErrorReason] to a string resource ID for display.
 */
fun InputErrorReason.messageResource(): Int =
    when (this) {
        // Message validation
        InputErrorReason.MESSAGE_EMPTY -> R.string.validation_message_empty
        InputErrorReason.MESSAGE_TOO_LONG -> R.string.validation_message_too_long

        // Hash/pubkey validation
        InputErrorReason.HASH_LENGTH -> R.string.validation_hash_length
        InputErrorReason.HASH_NOT_HEX -> R.string.validation_hash_not_hex
        InputErrorReason.HEX_FORMAT_INVALID -> R.string.validation_invalid_hex_format
        InputErrorReason.PUBKEY_LENGTH -> R.string.validation_pubkey_length
        InputErrorReason.PUBKEY_NOT_HEX -> R.string.validation_pubkey_not_hex

        // Identity/destination validation
        InputErrorReason.IDENTITY_PREFIX -> R.string.validation_identity_prefix
        InputErrorReason.IDENTITY_FORMAT -> R.string.validation_identity_format
        InputErrorReason.HASH_INVALID -> R.string.validation_invalid_hash
        InputErrorReason.PUBKEY_INVALID -> R.string.validation_invalid_pubkey
        InputErrorReason.IDENTITY_INPUT_REQUIRED -> R.string.validation_identity_input_required
        InputErrorReason.DEST_HASH_NOT_HEX -> R.string.validation_dest_hash_not_hex
        InputErrorReason.IDENTITY_INPUT_FORMAT -> R.string.validation_identity_input_format

        // Interface validation
        InputErrorReason.HOSTNAME_EMPTY -> R.string.validation_hostname_empty
        InputErrorReason.IP_INVALID -> R.string.validation_invalid_ip
        InputErrorReason.HOSTNAME_INVALID -> R.string.validation_hostname_invalid
        InputErrorReason.PORT_NOT_NUMBER -> R.string.validation_port_not_number
        InputErrorReason.PORT_RANGE -> R.string.validation_port_range

        // Name validation
        InputErrorReason.NICKNAME_EMPTY -> R.string.validation_nickname_empty
        InputErrorReason.NICKNAME_TOO_LONG -> R.string.validation_nickname_too_long

        // Other validations
        InputErrorReason.INTERFACE_NAME_EMPTY -> R.string.validation_interface_name_empty
        InputErrorReason.INTERFACE_NAME_TOO_LONG -> R.string.validation_interface_name_too_long
        InputErrorReason.INTERFACE_NAME_DUPLICATE -> R.string.validation_interface_name_duplicate
        InputErrorReason.DEVICE_NAME_EMPTY -> R.string.validation_device_name_empty
        InputErrorReason.DEVICE_NAME_TOO_LONG -> R.string.validation_device_name_too_long
        InputErrorReason.CONFIG_PARAM_UNKNOWN -> R.string.validation_unknown_config_param
        // The when is used as an expression and has no else branch, so it must name every
        // InputErrorReason constant. Adding a constant to the enum stops compilation until it is
        // mapped here.
        InputErrorReason.BLE_PACKET_TOO_LARGE -> R.string.validation_ble_packet_too_large
    }

/** Outcome of validating one input: the accepted value, or the reason and its format arguments. */
sealed class ValidationResult<out T> {
    /**
     * Because T is declared out, a Success<String> can be used wherever a ValidationResult<Any> is
     * expected.
     */
    data class Success<T>(val value: T) : ValidationResult<T>()

    /**
     * Extending ValidationResult<Nothing> lets one Error type stand for a failed result of any
     * value type, since Nothing is a subtype of every type. The default empty args means an Error
     * can be built from the reason alone. As data classes, two results with equal fields compare
     * equal.
     */
    data class Error(
        val reason: InputErrorReason,
        val args: List<Any> = emptyList(),
    ) : ValidationResult<Nothing>()
}
