/*
 * Fetches the current list of failed interfaces from the transport admin in one suspending call,
 * with no caching or filtering.
 */
package network.columba.app.viewmodel

import network.columba.app.rns.api.RnsTransportAdmin
import network.columba.app.rns.api.model.FailedInterface

/**
 * Loads the failed interfaces snapshot, used by
 * DebugViewModel.parseAndUpdateDebugInfo.
 */
internal class FailedInterfacesLoader(
    private val rnsTransportAdmin: RnsTransportAdmin,
) {
    suspend fun load(): List<FailedInterface> {
        return rnsTransportAdmin.getFailedInterfaces()
    }
}
