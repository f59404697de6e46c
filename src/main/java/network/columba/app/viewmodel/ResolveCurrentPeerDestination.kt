package network.columba.app.viewmodel

/**
 * Resolve the current peer identity hash to a telephony destination hash
 * via the announce-repository lookup.
 */
internal class ResolveCurrentPeerDestination(
    private val model: CallDetailsViewModel,
    private val onResolved: (hash: String) -> Unit,
    private val remoteIdentityHash: String,
) {
    /**
     * Sets [CallDetailsViewModel.actionFailure] when the lookup fails or no
     * telephony announce is found.
     */
    suspend fun resolve() {
        // Cleared first so a failure from an earlier attempt does not linger.
        model.actionFailure.value = false
        // A thrown lookup and a missing announce both yield null and set the failure flag.
        val destinationHash =
            runCatching {
                model.announceRepository.findTelephonyByIdentityHash(remoteIdentityHash)?.destinationHash
            }.getOrNull()
        when (destinationHash != null) {
            true -> {
                onResolved(destinationHash)
            }

            else -> {
                model.actionFailure.value = true
            }
        }
    }
}
