package tech.solvivio.lxst.telephone

/**
 * Returns whether the link to [destinationHash] has been established;
 * the transport owns the actual wait.
 */
internal class LinkEstablishedCheck(
    private val telephone: Telephone,
    private val destinationHash: ByteArray
) {

    /**
     * Suspends on the transport; its result is returned unchanged.
     */
    suspend fun run(): Boolean =
        telephone.networkTransport.establishLink(destinationHash)
}
