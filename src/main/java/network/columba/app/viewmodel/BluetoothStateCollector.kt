/*
 * Turns each BLE connection state from a flow into a BluetoothAdapter state constant, stores it in
 * the view model's state and then hands it to the view model. BluetoothDisabled maps to STATE_OFF
 * and Loading maps to STATE_TURNING_ON. Every other state, including Error and unmatched states,
 * maps to STATE_ON. The state is written before handleBluetoothStateChange runs, so the stored
 * state already holds the new value when that handler is called.
 */
package network.columba.app.viewmodel

import android.bluetooth.BluetoothAdapter
import android.util.Log

import kotlinx.coroutines.flow.FlowCollector

import network.columba.app.data.model.BleConnectionsState

/**
 * Collector that handles Bluetooth adapter state changes.
 */
class BluetoothStateCollector(private val viewModel: InterfaceManagementViewModel) :
    FlowCollector<BleConnectionsState> {
    override suspend fun emit(bleState: BleConnectionsState) {
        Log.d("InterfaceMgmtVM", "BLE state received: $bleState")

        // Map BLE state to Bluetooth adapter state constants
        val adapterState =
            when (bleState) {
                is BleConnectionsState.BluetoothDisabled -> {
                    Log.d("InterfaceMgmtVM", "Bluetooth is DISABLED")
                    BluetoothAdapter.STATE_OFF
                }

                is BleConnectionsState.Loading -> {
                    // Loading likely means Bluetooth is being turned on
                    Log.d("InterfaceMgmtVM", "Bluetooth is TURNING ON")
                    BluetoothAdapter.STATE_TURNING_ON
                }

                is BleConnectionsState.Success -> {
                    Log.d("InterfaceMgmtVM", "Bluetooth is ON")
                    BluetoothAdapter.STATE_ON
                }

                is BleConnectionsState.Error -> {
                    // Error state is treated as BT being on
                    Log.d("InterfaceMgmtVM", "BLE error (assuming BT is ON): ${bleState.message}")
                    BluetoothAdapter.STATE_ON
                }

                else -> {
                    // Default to ON for unknown states
                    Log.d("InterfaceMgmtVM", "Unknown BLE state (assuming BT is ON)")
                    BluetoothAdapter.STATE_ON
                }
            }

        // The permission flag logged here is read from the state before the new adapter value is
        // written.
        Log.d(
            "InterfaceMgmtVM",
            "Setting adapter state to: $adapterState, permissions: ${viewModel._state.value.blePermissionsGranted}",
        )

        // copy keeps all other fields of the current state and replaces only
        // bluetoothAdapterState.
        viewModel._state.value = viewModel._state.value.copy(bluetoothAdapterState = adapterState)

        // This receives the same constant that was just stored. For example, BluetoothDisabled
        // gives STATE_OFF in both places.
        viewModel.handleBluetoothStateChange(adapterState)
    }
}
