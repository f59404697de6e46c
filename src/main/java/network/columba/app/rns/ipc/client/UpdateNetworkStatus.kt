package network.columba.app.rns.ipc.client

import network.columba.app.rns.api.model.NetworkStatus

/**
 * Cache the latest binder-pushed [NetworkStatus] in [ClientRnsCore].
 */
internal fun ClientRnsCore.updateNetworkStatus(status: NetworkStatus) {
    // Each push overwrites the previous value; only the latest survives.
    networkStatusState.value = status
}
