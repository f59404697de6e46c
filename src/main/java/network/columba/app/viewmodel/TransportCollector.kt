/*
 * Serves as the collector for the current-transport flow, copying each emitted transport into the
 * ViewModel's state while leaving its other fields unchanged.
 */
package network.columba.app.viewmodel

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.update

import network.columba.app.rns.host.manager.CurrentTransport

/** Collects transport state and updates the ViewModel state. */
internal class TransportCollector(
    private val viewModel: InterfaceManagementViewModel,
) : FlowCollector<CurrentTransport> {
    override suspend fun emit(value: CurrentTransport) {
        // update reapplies this copy if another writer changes the state at the same time, so
        // concurrent changes to other fields are not lost.
        viewModel._state.update { currentState ->
            currentState.copy(currentTransport = value)
        }
    }
}
