/*
 * Registers a high-priority receiver for pairing requests and, for the single address set by
 * setAutoPairPin, supplies the stored PIN and aborts the broadcast so lower-priority receivers do
 * not handle it. Requests from any other address, or arriving before a PIN is set, are left alone.
 * pin and address are volatile so the receiver sees a pair written from another thread; register
 * and unregister keep the receiver registered at most once.
 */
package network.columba.app.rns.host.ble.util

import android.annotation.SuppressLint
import android.bluetooth.BluetoothDevice
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Build
import android.util.Log

/**
 * Answers a Bluetooth pairing request with a PIN set beforehand for that device's address, so the
 * user need not type the PIN an RNode shows.
 */
class BlePairingHandler(
    private val context: Context,
) {
    @Volatile private var pin: String? = null

    @Volatile private var address: String? = null
    private var registered = false

    private val receiver =
        object : BroadcastReceiver() {
            @SuppressLint("MissingPermission")
            override fun onReceive(
                context: Context,
                intent: Intent,
            ) {
                if (intent.action != BluetoothDevice.ACTION_PAIRING_REQUEST) return
                val device: BluetoothDevice =
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                        intent.getParcelableExtra(BluetoothDevice.EXTRA_DEVICE, BluetoothDevice::class.java)
                    } else {
                        @Suppress("DEPRECATION")
                        intent.getParcelableExtra(BluetoothDevice.EXTRA_DEVICE)
                    } ?: return
                val code = pin ?: return
                // Compared without regard to case, since the hex digits of an address may be upper
                // or lower case.
                if (!device.address.equals(address, ignoreCase = true)) return
                Log.d("Columba:BlePairing", "Answering pairing request from ${device.address}")
                try {
                    // setPin needs Bluetooth permission; if it throws, abortBroadcast is skipped
                    // and the request goes on to other receivers.
                    device.setPin(code.toByteArray())
                    abortBroadcast()
                } catch (e: SecurityException) {
                    Log.w("Columba:BlePairing", "Cannot set PIN", e)
                }
            }
        }

    fun setAutoPairPin(
        pin: String,
        address: String,
    ) {
        this.pin = pin
        this.address = address
    }

    fun register() {
        if (registered) return
        // Just below SYSTEM_HIGH_PRIORITY, so this receiver sees the ordered pairing broadcast
        // before ordinary receivers.
        val filter = IntentFilter(BluetoothDevice.ACTION_PAIRING_REQUEST).apply { priority = IntentFilter.SYSTEM_HIGH_PRIORITY - 1 }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            // From Android 13 the receiver's export state can be given; the pairing broadcast
            // comes from the system, outside this app.
            context.registerReceiver(receiver, filter, Context.RECEIVER_EXPORTED)
        } else {
            context.registerReceiver(receiver, filter)
        }
        registered = true
    }

    fun unregister() {
        if (!registered) return
        // The flag is cleared first, and the IllegalArgumentException thrown for a receiver that
        // is not registered is ignored.
        registered = false
        try {
            context.unregisterReceiver(receiver)
        } catch (_: IllegalArgumentException) {
        }
    }
}
