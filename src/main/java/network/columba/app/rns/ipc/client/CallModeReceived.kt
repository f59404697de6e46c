package network.columba.app.rns.ipc.client

/**
 * Records a call mode delivered by the remote observer and marks the call-mode observer
 * as started.
 */
internal fun ClientRnsTelephony.onCallModeReceived(callModeName: String) {
    // Only a delivered value sets this flag. A failed registration leaves it unset.
    callModeObserverStarted = true
    callModeState.value = callModeName
}
