package network.reticulum.interfaces.i2p

/** Destination is already in use. */
class DuplicatedDestException(message: String = "") : SamException("Destination already in use: $message")
