/*
 * Combines the interface list, enabled-count and total-count flows. After all three have emitted
 * once, any new emission makes the combiner build a state and the collector store it. This
 * suspends while collecting.
 */
package network.columba.app.viewmodel

import kotlinx.coroutines.flow.combine

class LoadInterfacesJob(private val viewModel: InterfaceManagementViewModel) {
    suspend operator fun invoke() {
        combine(
            viewModel.interfaceRepository.allInterfaceEntities,
            viewModel.interfaceRepository.enabledInterfaceCount,
            viewModel.interfaceRepository.totalInterfaceCount,
        ) { interfaces, enabledCount, totalCount ->
            LoadInterfacesCombiner(viewModel)(interfaces, enabledCount, totalCount)
        }.collect(LoadInterfacesCollector(viewModel))
    }
}
