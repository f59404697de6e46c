package network.columba.app.viewmodel

import kotlinx.coroutines.flow.filterNotNull

/**
 * Observe the remote identity to resolve the peer's display name.
 */
internal suspend fun CallViewModel.observeRemoteIdentity() {
    // Null identities are dropped, so clearing the identity never triggers a name lookup.
    telephony.remoteIdentity.filterNotNull().collect(RemoteIdentityCollector(this))
}
