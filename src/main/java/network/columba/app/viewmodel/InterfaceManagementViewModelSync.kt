package network.columba.app.viewmodel

import android.util.Log
import java.util.concurrent.CancellationException
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.update
import network.columba.app.R
import network.columba.app.rns.host.manager.filterByTransport

/**
 * Apply all enabled interfaces to the native stack, filtered to the current physical transport.
 * Internal so the ViewModel can call it from another file.
 */
internal suspend fun InterfaceManagementViewModel.syncNativeInterfacesNow() {
    try {
        // Get all enabled interfaces from database
        val allConfigs = interfaceRepository.enabledInterfaces.first()

        // Filter the enabled set to the physical transport we are currently on
        val configs = allConfigs.filterByTransport(transportObserver.snapshotTransport())

        // Apply the filtered interfaces to the native stack
        transportAdmin.reloadInterfaces(configs)

        // Refresh interface list after sync so UI shows updated status
        kotlinx.coroutines.delay(1000)
        // Status is fetched twice, one and five seconds after the reload, so interfaces that
        // appear later still show.
        fetchInterfaceStatus()

        // Another refresh after a few seconds to catch new interfaces
        kotlinx.coroutines.delay(4000)
        fetchInterfaceStatus()
    } catch (e: CancellationException) {
        // Cancellation must propagate so the coroutine stops; the generic handler below would
        // otherwise report it as a stack failure.
        throw e
    } catch (e: Exception) {
        Log.e("InterfaceMgmtVM", "Failed to sync native interfaces: ${e.message}", e)
        // Surface the failure in the interface manager's error region instead of only logging it
        _state.update {
            // Flag and message are set in one update.
            it.copy(
                interfaceStackFailure = true,
                errorMessage = e.toUiMessage(R.string.iface_apply_stack_failed),
            )
        }
    }
}
