/*
 * Builds the next state from the view model's current state. It replaces the interface list and
 * both counts and sets isLoading to false, while every other field is kept unchanged.
 */
package network.columba.app.viewmodel

import network.columba.app.data.database.entity.InterfaceEntity

class LoadInterfacesCombiner(private val viewModel: InterfaceManagementViewModel) {
    suspend operator fun invoke(
        interfaces: List<InterfaceEntity>,
        enabledCount: Int,
        totalCount: Int,
    ): InterfaceManagementState =
        viewModel._state.value.copy(
            interfaceDatabaseItems = interfaces,
            enabledInterfacesCount = enabledCount,
            totalInterfacesCount = totalCount,
            isLoading = false,
        )
}
