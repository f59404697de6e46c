package network.columba.app.rns.ipc.client

import network.columba.app.rns.api.model.CallState

/**
 * Pipes a delivered call state into the backing `MutableStateFlow`.
 *
 * @param stateName The [CallState] reported by the remote observer.
 */
internal fun ClientRnsTelephony.onCallStateReceived(stateName: CallState) {
    // Repeating an equal state is conflated, so collectors are not notified again.
    callStateState.value = stateName
}
