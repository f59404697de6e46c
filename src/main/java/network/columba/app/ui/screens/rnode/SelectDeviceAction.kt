/*
 * Packs a view model and a discovered device into a no-argument callback that selects that device
 * when invoked.
 */
package network.columba.app.ui.screens.rnode

import network.columba.app.data.model.DiscoveredRNode
import network.columba.app.viewmodel.RNodeWizardViewModel

/**
 * Selects a device for connection.
 */
internal class SelectDeviceAction(
    private val viewModel: RNodeWizardViewModel,
    private val device: DiscoveredRNode,
) : () -> Unit {
    /**
     * RequestDeviceAssociationAction hands an instance of this to the view model as its
     * association callback.
     */
    override fun invoke() {
        viewModel.selectDevice(device)
    }
}
