/*
 * Receives the result of a USB permission request, broadcast under the app's own action string. It
 * completes the suspended request waiting for that device, then tells listeners whether permission
 * was granted or denied.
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
 * BroadcastReceiver that handles USB permission grant/deny results. The result is routed to the
 * pending callback in [KotlinUSBBridge.pendingPermissionCallbacks].
 */
internal class UsbPermissionReceiver(
    private val bridge: KotlinUSBBridge,
) : BroadcastReceiver() {
    override fun onReceive(
        context: Context,
        intent: Intent,
    ) {
        if (intent.action == "network.columba.app.USB_PERMISSION") {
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
            // A missing EXTRA_PERMISSION_GRANTED counts as denied.
            val granted = intent.getBooleanExtra(UsbManager.EXTRA_PERMISSION_GRANTED, false)
            // remove() takes the callback out of the map, so a repeated broadcast for the same
            // device ID cannot resume the continuation twice; with no pending entry, only
            // listeners are notified.
            device?.let {
                Log.d(
                    "Columba:USBBridge",
                    "USB permission ${if (granted) "granted" else "denied"} for device ${it.deviceId}",
                )
                // Route result to the pending callback via the bridge's callback map.
                bridge.pendingPermissionCallbacks.remove(it.deviceId)?.invoke(granted)

                // Listeners are notified after the waiting caller has been resumed, and they are
                // notified even when no request was pending.
                if (granted) {
                    bridge.notifyListeners { listener ->
                        listener.onUsbPermissionGranted(it.deviceId)
                    }
                } else {
                    bridge.notifyListeners { listener ->
                        listener.onUsbPermissionDenied(it.deviceId)
                    }
                }
            }
        }
    }
}
