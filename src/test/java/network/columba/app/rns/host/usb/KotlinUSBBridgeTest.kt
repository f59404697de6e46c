/*
 * Drives the shared USB bridge through a simulated device attach and detach, and checks that
 * listeners hear both events and that the detach closes the port opened in between. A StandInRNode
 * built on the bridge supplies the device that each broadcast carries. The test broadcasts the
 * attach, connects by that device's id, then broadcasts the detach and expects the bridge to be
 * disconnected and writes to fail.
 */
package network.columba.app.rns.host.usb

import android.app.Application
import android.content.Intent
import android.hardware.usb.UsbManager
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import network.columba.app.rns.host.flasher.StandInRNode
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class KotlinUSBBridgeTest {
    private val context: Application = ApplicationProvider.getApplicationContext()

    @Test
    fun attachAndDetachReachListenersAndDetachClosesTheOpenPort() {
        val bridge = KotlinUSBBridge.getInstance(context)
        val rnode = StandInRNode(context, bridge)
        val events = mutableListOf<String>()
        bridge.addListener(
            object : UsbConnectionListener {
                override fun onUsbConnected(deviceId: Int) {
                    events += "attached"
                }

                override fun onUsbDisconnected(deviceId: Int) {
                    events += "detached"
                }

                override fun onUsbPermissionGranted(deviceId: Int) = Unit

                override fun onUsbPermissionDenied(deviceId: Int) = Unit
            },
        )
        // Each broadcast is limited to the app's own package and carries the device as
        // EXTRA_DEVICE. Idling the main looper runs the pending receivers before the next
        // assertion, so the checks that follow see their effect.
        fun broadcast(action: String) {
            context.sendBroadcast(Intent(action).setPackage(context.packageName).putExtra(UsbManager.EXTRA_DEVICE, rnode.device))
            shadowOf(Looper.getMainLooper()).idle()
        }
        broadcast(UsbManager.ACTION_USB_DEVICE_ATTACHED)
        assertTrue(bridge.connect(rnode.device.deviceId))
        assertEquals(rnode.device.deviceId, bridge.connectedDeviceId)

        broadcast(UsbManager.ACTION_USB_DEVICE_DETACHED)
        assertFalse(bridge.isConnected)
        // After the detach, a one-byte write returns -1, which shows the port opened by connect
        // was closed.
        assertEquals(-1, bridge.write(byteArrayOf(1)))
        assertEquals(listOf("attached", "detached"), events)
        // StandInRNode is stopped once the checks are done.
        rnode.stop()
    }
}
