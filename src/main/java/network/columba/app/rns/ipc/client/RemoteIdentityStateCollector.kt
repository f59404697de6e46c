package network.columba.app.rns.ipc.client

/**
 * Per-emission collector that writes each new value into
 * [ClientRnsTelephony.remoteIdentityState].
 */
internal class RemoteIdentityStateCollector(
    private val telephony: ClientRnsTelephony,
) {
    /**
     * Each emission overwrites the previous value; earlier values are not kept.
     */
    suspend fun emit(value: String) {
        telephony.remoteIdentityState.value = value
    }
}
