/*
 * Writes each emitted InterfaceManagementState straight into the view model's state, replacing the
 * previous value whole.
 */
package network.columba.app.viewmodel

import kotlinx.coroutines.flow.FlowCollector

class LoadInterfacesCollector(private val viewModel: InterfaceManagementViewModel) :
    FlowCollector<InterfaceManagementState> {
    override suspend fun emit(value: InterfaceManagementState) { viewModel._state.value = value }
}
