/*
 * Turns the view model's interface-type filter into a (Set<InterfaceType>) -> Unit callback that
 * passes each received set straight to updateSelectedInterfaceTypes.
 */
package network.columba.app.ui.screens

import network.columba.app.data.model.InterfaceType
import network.columba.app.viewmodel.AnnounceStreamViewModel

internal class UpdateSelectedInterfaceTypes(
    private val viewModel: AnnounceStreamViewModel,
) : (Set<InterfaceType>) -> Unit {
    override fun invoke(interfaceTypes: Set<InterfaceType>) = viewModel.updateSelectedInterfaceTypes(interfaceTypes)
}
