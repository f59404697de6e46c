/*
 * Packs a view model and a discovered device into a one-argument callback, so each Bluetooth type
 * passed in is applied to that fixed device.
 */
package network.columba.app.ui.screens.rnode

import network.columba.app.data.model.BluetoothType
import network.columba.app.data.model.DiscoveredRNode
import network.columba.app.viewmodel.RNodeWizardViewModel

/**
 * Sets the device Bluetooth type.
 */
internal class SetDeviceTypeAction(
    private val viewModel: RNodeWizardViewModel,
    private val device: DiscoveredRNode,
) : (BluetoothType) -> Unit {
    override fun invoke(type: BluetoothType) {
        viewModel.setDeviceType(device, type)
    }
}
