/*
 * Keeps the notification's USB RNode status in step with USB connection events. The active flag is
 * a Ref, so whoever creates the listener shares its value. Permission callbacks do nothing.
 */
package network.columba.app.rns.host

import android.util.Log

import kotlin.jvm.internal.Ref

import network.columba.app.rns.host.usb.UsbConnectionListener

/**
 * Updates the RNode notification status on USB attach/detach; detach is only
 * reported while a USB RNode is marked active.
 */
internal class ReticulumServiceUsbListener(
    private val hasActiveUsbRNode: Ref.BooleanRef,
    private val service: ReticulumService,
) : UsbConnectionListener {
    override fun onUsbConnected(deviceId: Int) {
        hasActiveUsbRNode.element = true
        service.managers.notificationManager.updateRNodeStatus(true, "RNode (USB)")
    }

    override fun onUsbDisconnected(deviceId: Int) {
        // When the flag is false, a detach does nothing, so each attach leads to at most one
        // offline update.
        if (hasActiveUsbRNode.element) {
            hasActiveUsbRNode.element = false
            Log.d("ReticulumService", "USB RNode detached: deviceId=$deviceId")
            service.managers.notificationManager.updateRNodeStatus(false, "RNode (USB)")
        }
    }

    override fun onUsbPermissionGranted(deviceId: Int) {}

    override fun onUsbPermissionDenied(deviceId: Int) {}
}
