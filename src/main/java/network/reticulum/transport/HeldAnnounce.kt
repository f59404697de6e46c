package network.reticulum.transport

/**
 * Held announce together with the interface it was received on.
 */
data class HeldAnnounce(
    val destinationHash: ByteArray,
    val raw: ByteArray,
    val hops: Int,
    val receivingInterface: InterfaceRef
)
