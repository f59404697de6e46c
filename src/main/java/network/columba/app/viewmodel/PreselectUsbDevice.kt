package network.columba.app.viewmodel

import android.util.Log

import androidx.lifecycle.viewModelScope

import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

import network.columba.app.data.model.DiscoveredUsbDevice

/**
 * Pre-select the USB device when launched from a USB device connection intent.
 * This method finds the device in the already-scanned devices list and selects it,
 * or adds a placeholder entry for it and requests USB permission if it is not found.
 */
fun RNodeWizardViewModel.preselectUsbDevice(
	deviceId: Int,
	vendorId: Int,
	productId: Int,
	deviceName: String,
) {
	viewModelScope.launch {
		// Waits 500 ms before searching, so devices added to usbDevices in that time are found
		// instead of duplicated.
		delay(500L)
		// Check if the device is already in the list
		val existingDevice: DiscoveredUsbDevice? = _state.value.usbDevices.find { it.deviceId == deviceId }
		// Matches on deviceId only; vendorId and productId are not compared.
		if (existingDevice != null) {
			selectUsbDevice(existingDevice)
			Log.d(
				"RNodeWizardVM",
				"Found and selected USB device: ${existingDevice.deviceId}",
			)
		} else {
			val device = DiscoveredUsbDevice(
				deviceId = deviceId,
				vendorId = vendorId,
				productId = productId,
				deviceName = deviceName,
				manufacturerName = null,
				productName = "USB RNode",
				serialNumber = null,
				chipType = "Unknown",
				hasPermission = false,
			)
			// The placeholder is put first in the list and starts without permission.
			_state.update { it.copy(usbDevices = listOf(device) + it.usbDevices) }
			// Request permission for the device
			requestUsbPermission(device)
			Log.d(
				"RNodeWizardVM",
				"Created placeholder USB device and requesting permission",
			)
		}
	}
}
