/*
 * Listens for broadcasts and passes the new Bluetooth adapter state of each ACTION_STATE_CHANGED
 * intent to the owning bridge, ignoring null intents and other actions.
 */
package network.columba.app.rns.host.rnode

import android.bluetooth.BluetoothAdapter
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent

/**
 * Forwards BluetoothAdapter state changes to the bridge.
 */
internal class KotlinRNodeBridgeBluetoothStateReceiver(
    private val owner: KotlinRNodeBridge,
) : BroadcastReceiver() {
    override fun onReceive(
        context: Context?,
        intent: Intent?,
    ) {
        intent ?: return
        if (intent.action != BluetoothAdapter.ACTION_STATE_CHANGED) return
        // An intent without EXTRA_STATE is reported as STATE_OFF.
        val state =
            intent.getIntExtra(
                BluetoothAdapter.EXTRA_STATE,
                BluetoothAdapter.STATE_OFF,
            )
        owner.handleBluetoothAdapterStateChanged(state)
    }
}
