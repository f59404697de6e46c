/*
 * Binds a view model and one discovered device into a no-argument callback that starts Bluetooth
 * pairing for that device when invoked.
 */
package network.columba.app.ui.screens.rnode

import network.columba.app.data.model.DiscoveredRNode
import network.columba.app.viewmodel.RNodeWizardViewModel

/**
 * Initiates Bluetooth pairing with the device.
 */
internal class InitiateBluetoothPairingAction(
    private val viewModel: RNodeWizardViewModel,
    private val device: DiscoveredRNode,
) : () -> Unit {
    override fun invoke() {
        viewModel.initiateBluetoothPairing(device)
    }
}
