/*
 * Returns the view model's selectDevice as a callback taking the chosen UsbDeviceInfo.
 */
package network.columba.app.ui.screens.flasher

import network.columba.app.rns.host.usb.UsbDeviceInfo
import network.columba.app.viewmodel.PyxisUpdaterViewModel

fun onSelectDevice(viewModel: PyxisUpdaterViewModel): (UsbDeviceInfo) -> Unit =
    viewModel::selectDevice
