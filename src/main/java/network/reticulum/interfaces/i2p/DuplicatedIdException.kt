package network.reticulum.interfaces.i2p

/** Session ID is already in use. */
class DuplicatedIdException(message: String = "") : SamException("Session ID already in use: $message")
