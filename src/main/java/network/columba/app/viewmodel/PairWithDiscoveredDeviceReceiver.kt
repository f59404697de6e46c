/*
 * Handles bond-state broadcasts for one Bluetooth device being paired and ignores broadcasts for
 * any other address. When bonding succeeds, it adds the device to the view model's discovered list
 * if it is missing, then selects it. When the bond drops to none, it puts a pairing-failed message
 * into the state. Both final outcomes unregister this receiver and the view model's pairing
 * handler and clear the view model's references to them; bonding-in-progress only logs.
 */
package network.columba.app.viewmodel

import android.bluetooth.BluetoothDevice
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.os.Build
import android.util.Log

import androidx.lifecycle.viewModelScope

import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

import network.columba.app.R
import network.columba.app.data.model.BluetoothType
import network.columba.app.data.model.DiscoveredRNode

/**
 * BroadcastReceiver to handle bonding state changes during pairing.
 * Automatically cleans up pairing state when bonding completes or fails.
 */
class PairWithDiscoveredDeviceReceiver(
    private val device: BluetoothDevice,
    private val viewModel: RNodeWizardViewModel,
    private val deviceName: String,
) : BroadcastReceiver() {
    override fun onReceive(
        ctx: Context,
        intent: Intent,
    ) {
        if (intent.action != BluetoothDevice.ACTION_BOND_STATE_CHANGED) return
        val bondedDevice =
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                // From API 33 the typed overload is used; older releases only have the untyped
                // one, hence the deprecation suppression.
                intent.getParcelableExtra(BluetoothDevice.EXTRA_DEVICE, BluetoothDevice::class.java)
            } else {
                @Suppress("DEPRECATION")
                intent.getParcelableExtra(BluetoothDevice.EXTRA_DEVICE)
            }
        val bondedDeviceAddress = bondedDevice?.address
        // A missing device extra gives a null address, which never equals the target's address, so
        // such broadcasts are dropped along with those for other devices.
        if (bondedDeviceAddress != device.address) return

        // A missing bond-state extra defaults to BOND_NONE, which the when below treats as a
        // failed pairing.
        val bondState = intent.getIntExtra(BluetoothDevice.EXTRA_BOND_STATE, BluetoothDevice.BOND_NONE)
        // The previous state is read only for logging.
        val previousBondState = intent.getIntExtra(BluetoothDevice.EXTRA_PREVIOUS_BOND_STATE, BluetoothDevice.BOND_NONE)
        Log.d("RNodeWizardVM", "Bond state changed for ${device.name}: $previousBondState -> $bondState")

        when (bondState) {
            BluetoothDevice.BOND_BONDED -> {
                // Pairing successful - auto-select the device
                Log.i("RNodeWizardVM", "Successfully paired with ${device.name}!")
                // The list check, insertion and selection run in order inside one coroutine, so
                // selectBluetoothDevice runs after the device is in the list.
                viewModel.viewModelScope.launch {
                    // Add device to list if not already there (from bonded devices section)
                    val existingDevice = viewModel._state.value.discoveredDevices.find { it.address == device.address }
                    // A device already present, for example from the bonded list, is left
                    // unchanged, so no duplicate entry is added.
                    if (existingDevice == null) {
                        // No signal reading exists here, so rssi is 0. Only LE devices become BLE;
                        // dual-mode and unknown types become CLASSIC.
                        val discoveredDevice =
                            DiscoveredRNode(
                                name = deviceName,
                                address = device.address,
                                type = if (device.type == BluetoothDevice.DEVICE_TYPE_LE) BluetoothType.BLE else BluetoothType.CLASSIC,
                                rssi = 0,
                                isPaired = true, // Newly paired: shown as known, not new
                            )
                        viewModel._state.update { it.copy(discoveredDevices = it.discoveredDevices + discoveredDevice) }
                    }
                    // Auto-select the device - user can test connection if they want
                    viewModel.selectBluetoothDevice(deviceName, device)
                }
                // Clean up receiver and pairing handler
                try {
                    // unregisterReceiver throws if this receiver is not registered. Catching that
                    // keeps the handler cleanup running, but bondReceiver is cleared only when
                    // unregistering succeeds.
                    viewModel.context.unregisterReceiver(this)
                    viewModel.bondReceiver = null
                } catch (e: Exception) {
                    Log.w("RNodeWizardVM", "Failed to unregister bond receiver", e)
                }
                // The pairing handler is released whether or not unregistering the receiver
                // succeeded.
                viewModel.pairingHandler?.unregister()
                viewModel.pairingHandler = null
            }
            BluetoothDevice.BOND_NONE -> {
                // Pairing failed or was cancelled
                Log.e("RNodeWizardVM", "Pairing failed with ${device.name}")
                viewModel.viewModelScope.launch {
                    // The device name fills the string's format argument, and the result is stored
                    // as raw, already resolved text.
                    val message = viewModel.context.getString(R.string.rnode_wizard_pairing_failed, deviceName)
                    viewModel._state.update { it.copy(error = UiMessage.Raw(message)) }
                }
                // Clean up receiver and pairing handler
                try {
                    viewModel.context.unregisterReceiver(this)
                    viewModel.bondReceiver = null
                } catch (e: Exception) {
                    Log.w("RNodeWizardVM", "Failed to unregister bond receiver", e)
                }
                viewModel.pairingHandler?.unregister()
                viewModel.pairingHandler = null
            }

            // No cleanup happens here, so the receiver stays registered to see the final state.
            BluetoothDevice.BOND_BONDING -> {
                // Pairing in progress - keep waiting
                Log.d("RNodeWizardVM", "Bonding in progress with ${device.name}...")
            }
        }
    }
}
