package network.columba.app.rns.ipc.client

/**
 * Per-emission collector that sets the `activeProfileCodeObserverStarted` flag and
 * writes the new value into [ClientRnsTelephony.activeProfileCodeState].
 */
internal class ActiveProfileCodeCollector(
    private val telephony: ClientRnsTelephony,
) {
    suspend fun emit(value: Int?) {
        // Set on every emission, including null values, so it stays true once anything arrives.
        telephony.activeProfileCodeObserverStarted = true
        telephony.activeProfileCodeState.value = value
    }
}
