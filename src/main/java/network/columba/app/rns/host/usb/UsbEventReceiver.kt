/*
 * Turns system USB attach and detach broadcasts into bridge calls. Attach events reach listeners
 * only for vendor IDs in KotlinUSBBridge.SUPPORTED_VIDS. Detach events always notify listeners,
 * and they also trigger handleDisconnect on the bridge when the detached device's ID equals
 * bridge.connectedDeviceId. Events whose intent carries no device extra are ignored.
 */
package network.columba.app.rns.host.usb

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.hardware.usb.UsbDevice
import android.hardware.usb.UsbManager
import android.os.Build
import android.util.Log

/**
 * BroadcastReceiver that detects USB attach/detach events and forwards them to [KotlinUSBBridge]
 * for listener notification and disconnect handling.
 */
internal class UsbEventReceiver(
    private val bridge: KotlinUSBBridge,
) : BroadcastReceiver() {
    override fun onReceive(
        context: Context,
        intent: Intent,
    ) {
        when (intent.action) {
            UsbManager.ACTION_USB_DEVICE_ATTACHED -> {
                // The typed getParcelableExtra overload exists only from API 33 (TIRAMISU), so
                // older releases use the deprecated untyped form.
                val device: UsbDevice? =
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                        intent.getParcelableExtra(
                            UsbManager.EXTRA_DEVICE,
                            UsbDevice::class.java,
                        )
                    } else {
                        @Suppress("DEPRECATION")
                        intent.getParcelableExtra(UsbManager.EXTRA_DEVICE)
                    }
                device?.let {
                    Log.d("Columba:USBBridge", "USB device attached: ${it.deviceName}")
                    // Devices from other vendors are logged, but listeners are not told.
                    if (KotlinUSBBridge.SUPPORTED_VIDS.contains(it.vendorId)) {
                        bridge.notifyListeners { listener ->
                            listener.onUsbConnected(it.deviceId)
                        }
                    }
                }
            }
            UsbManager.ACTION_USB_DEVICE_DETACHED -> {
                val device: UsbDevice? =
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                        intent.getParcelableExtra(
                            UsbManager.EXTRA_DEVICE,
                            UsbDevice::class.java,
                        )
                    } else {
                        @Suppress("DEPRECATION")
                        intent.getParcelableExtra(UsbManager.EXTRA_DEVICE)
                    }
                device?.let {
                    val deviceId = it.deviceId
                    Log.d(
                        "Columba:USBBridge",
                        "USB device detached: ${it.deviceName} (deviceId=$deviceId, connectedDeviceId=${bridge.connectedDeviceId})",
                    )
                    // Only handle disconnect if this is our connected device
                    val connectedId = bridge.connectedDeviceId
                    // The connected ID is read once into a local, so the null check and the
                    // comparison see the same value; e.g. connected 1002 and detached 1003 leaves
                    // the active connection untouched.
                    if (connectedId != null && deviceId == connectedId) {
                        Log.d("Columba:USBBridge", "Device ID matches - calling handleDisconnect()")
                        // handleDisconnect runs before listeners are notified, so the bridge's
                        // teardown precedes the onUsbDisconnected callbacks.
                        bridge.handleDisconnect()
                    } else if (connectedId == null) {
                        Log.d("Columba:USBBridge", "Device ID mismatch - NOT calling handleDisconnect()")
                    } else {
                        Log.d("Columba:USBBridge", "Device ID mismatch - NOT calling handleDisconnect()")
                    }
                    // Listeners hear about every detached device, whether or not it was the
                    // connected one and regardless of vendor ID.
                    bridge.notifyListeners { listener ->
                        listener.onUsbDisconnected(deviceId)
                    }
                }
            }
        }
    }
}
