/*
 * Renders one entry of a lazy USB device list by looking up the device at the index and passing it
 * to UsbDeviceCard.
 */
package network.columba.app.ui.screens.rnode

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import network.columba.app.data.model.DiscoveredUsbDevice
import network.columba.app.viewmodel.RNodeWizardState
import network.columba.app.viewmodel.RNodeWizardViewModel

class UsbDeviceItemContent(
    private val items: List<DiscoveredUsbDevice>,
    private val state: RNodeWizardState,
    private val viewModel: RNodeWizardViewModel,
) {
    @Composable
    fun invoke(
        scope: LazyItemScope,
        index: Int,
    ) {
        // The index must lie within items, or this lookup throws.
        val device = items[index]
        UsbDeviceCard(
            device = device,
            isSelected = state.selectedUsbDevice?.deviceId == device.deviceId,
            onSelect = { viewModel.selectUsbDevice(device) },
            isRequestingPermission = state.isRequestingUsbPermission,
        )
    }
}
