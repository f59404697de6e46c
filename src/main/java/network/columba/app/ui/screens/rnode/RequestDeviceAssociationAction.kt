package network.columba.app.ui.screens.rnode

import network.columba.app.data.model.DiscoveredRNode
import network.columba.app.viewmodel.RNodeWizardViewModel

/**
 * Requests device association, passing a callback that selects the device.
 */
internal class RequestDeviceAssociationAction(
    private val viewModel: RNodeWizardViewModel,
    private val device: DiscoveredRNode,
) : () -> Unit {
    /**
     * Hands on a SelectDeviceAction for the same view model and device, so the callback needs no
     * arguments.
     */
    override fun invoke() {
        viewModel.requestDeviceAssociation(device, SelectDeviceAction(viewModel, device))
    }
}
