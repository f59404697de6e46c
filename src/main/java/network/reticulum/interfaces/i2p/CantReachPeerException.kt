package network.reticulum.interfaces.i2p

/** Peer cannot be reached. */
class CantReachPeerException(message: String = "") : SamException("Can't reach peer: $message")
