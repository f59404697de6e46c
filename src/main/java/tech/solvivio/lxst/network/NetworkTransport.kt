package tech.solvivio.lxst.network

/** The link a [tech.solvivio.lxst.telephone.Telephone] talks over. */
interface NetworkTransport {
    /** Opens a link to the telephony destination [destinationHash]; false when it cannot be reached. */
    suspend fun establishLink(destinationHash: ByteArray): Boolean

    fun sendPacket(packet: ByteArray)

    fun sendSignal(signal: Int)

    fun teardownLink()
}
