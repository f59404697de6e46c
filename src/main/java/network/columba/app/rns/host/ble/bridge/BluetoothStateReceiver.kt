package network.columba.app.rns.host.ble.bridge

import android.bluetooth.BluetoothAdapter
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.util.Log
import kotlinx.coroutines.launch

/**
 * Receiver for Bluetooth adapter state changes.
 *
 * Monitors STATE_CHANGED broadcasts to detect Bluetooth turning ON/OFF during runtime
 * and hands each new state to the bridge.
 */
internal class BluetoothStateReceiver(
    private val bridge: KotlinBLEBridge,
) : BroadcastReceiver() {
    override fun onReceive(
        context: Context?,
        intent: Intent?,
    ) {
        // Null intents and other broadcasts are ignored, and a missing EXTRA_STATE or
        // EXTRA_PREVIOUS_STATE reads as STATE_OFF.
        if (intent?.action != BluetoothAdapter.ACTION_STATE_CHANGED) return
        val newState = intent.getIntExtra(BluetoothAdapter.EXTRA_STATE, BluetoothAdapter.STATE_OFF)
        val previousState =
            intent.getIntExtra(
                BluetoothAdapter.EXTRA_PREVIOUS_STATE,
                BluetoothAdapter.STATE_OFF,
            )
        Log.i(
            "Columba:BLE:K:Bridge",
            "Bluetooth adapter state changed: ${bridge.stateToString(previousState)} -> ${bridge.stateToString(newState)}",
        )
        // Update the cached adapter state StateFlow
        bridge._adapterState.value = newState
        // Handle state change asynchronously
        bridge.scope.launch {
            // This runs later on bridge.scope, so onReceive returns without waiting, and
            // _adapterState already holds newState before this handler starts.
            bridge.handleAdapterStateChange(newState)
        }
    }
}
