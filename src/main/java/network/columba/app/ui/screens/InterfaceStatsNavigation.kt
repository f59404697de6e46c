/*
 * Looks up an interface's numeric id by its name through the view model, then navigates to that
 * interface's stats screen.
 */
package network.columba.app.ui.screens

import network.columba.app.viewmodel.DebugViewModel
import network.columba.app.viewmodel.InterfaceInfo

internal suspend fun navigateToInterfaceStatsByName(
    viewModel: DebugViewModel,
    iface: InterfaceInfo,
    onNavigateToInterfaceStats: (Long) -> Unit,
) {
    val interfaceId =
        viewModel.findInterfaceIdByName(iface.name)
    // A null id means no match by name, so nothing happens and the user stays where they are.
    if (interfaceId != null) onNavigateToInterfaceStats(interfaceId)
}
