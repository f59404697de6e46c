package network.columba.app.util.validation

/** Why an input was refused; [messageResource] gives its message. */
enum class InputErrorReason {
    MESSAGE_EMPTY,
    MESSAGE_TOO_LONG,
    HASH_LENGTH,
    HASH_NOT_HEX,
    HEX_FORMAT_INVALID,
    PUBKEY_LENGTH,
    PUBKEY_NOT_HEX,
    IDENTITY_PREFIX,
    IDENTITY_FORMAT,
    HASH_INVALID,
    PUBKEY_INVALID,
    IDENTITY_INPUT_REQUIRED,
    DEST_HASH_NOT_HEX,
    IDENTITY_INPUT_FORMAT,
    HOSTNAME_EMPTY,
    IP_INVALID,
    HOSTNAME_INVALID,
    PORT_NOT_NUMBER,
    PORT_RANGE,
    NICKNAME_EMPTY,
    NICKNAME_TOO_LONG,
    INTERFACE_NAME_EMPTY,
    INTERFACE_NAME_TOO_LONG,
    INTERFACE_NAME_DUPLICATE,
    DEVICE_NAME_EMPTY,
    DEVICE_NAME_TOO_LONG,
    CONFIG_PARAM_UNKNOWN,
    BLE_PACKET_TOO_LARGE,
}

/** Plain-call form of [InputErrorReason.messageResource], as `messageResource(reason)`. */
fun messageResource(reason: InputErrorReason): Int = reason.messageResource()
