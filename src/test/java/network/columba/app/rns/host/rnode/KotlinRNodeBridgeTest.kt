/*
 * Drives KotlinRNodeBridge over Robolectric's Bluetooth shadows. The classic test bonds a named
 * device and connects to it by name, then writes a KISS frame and reads what reached the shadow
 * socket. It feeds a reply frame back and polls read until it arrives, then disconnects and checks
 * that the listener saw online, then offline. The BLE test starts a connect on another thread and
 * waits for its GATT client. It then reports service discovery with no UART service and expects
 * connect to return false. Both tests first enable the adapter and grant BLUETOOTH_CONNECT.
 */
package network.columba.app.rns.host.rnode

import android.Manifest
import android.app.Application
import android.bluetooth.BluetoothGatt
import android.bluetooth.BluetoothManager
import android.content.Context
import androidx.test.core.app.ApplicationProvider
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.delay
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import network.columba.app.rns.host.flasher.KISSCodec
import org.junit.Assert.assertArrayEquals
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
class KotlinRNodeBridgeTest {
    private val context: Application = ApplicationProvider.getApplicationContext()

    /** Bluetooth on, with the connect permission granted. */
    private fun enabledAdapter() =
        (context.getSystemService(Context.BLUETOOTH_SERVICE) as BluetoothManager).adapter.also {
            // Granted before connecting, because recent Android versions gate Bluetooth
            // connections on this permission.
            shadowOf(context).grantPermissions(Manifest.permission.BLUETOOTH_CONNECT)
            shadowOf(it).setEnabled(true)
        }

    @Test
    fun classicLinkCarriesKissBytesBothWaysAndReportsOnlineStatus() =
        runBlocking {
            val adapter = enabledAdapter()
            val radio = adapter.getRemoteDevice("00:11:22:33:44:55")
            shadowOf(radio).setName("RNode A1B2")
            // Connecting by name finds this bonded device; the name used in the first connect has
            // no bonded match.
            shadowOf(adapter).setBondedDevices(setOf(radio))
            val bridge = KotlinRNodeBridge(context)
            val statuses = mutableListOf<Pair<Boolean, String>>()
            bridge.setOnlineStatusListener(
                object : RNodeOnlineStatusListener {
                    override fun onRNodeOnlineStatusChanged(
                        isOnline: Boolean,
                        interfaceName: String,
                    ) {
                        statuses += isOnline to interfaceName
                    }
                },
            )
            // No bonded device has this name, so connect returns false.
            assertFalse(bridge.connect("Unpaired RNode", "classic"))
            assertTrue(bridge.connect("RNode A1B2", "classic"))

            // The bridge exposes its socket, and Robolectric's shadow lets the test read what was
            // written and feed the input.
            val socket = shadowOf(bridge.bluetoothSocket!!)
            val frame = KISSCodec.createFrame(0x08, byteArrayOf(0x73))
            // write returns the number of bytes sent, which here is the full frame.
            assertEquals(frame.size, bridge.write(frame))
            val sent = ByteArray(frame.size)
            socket.outputStreamSink.read(sent)
            assertArrayEquals(frame, sent)

            val reply = KISSCodec.createFrame(0x08, byteArrayOf(0x46))
            socket.inputStreamFeeder.apply {
                write(reply)
                flush()
            }
            // read returns an empty array until bytes are available, so it is polled every 10 ms
            // within a 5 s limit.
            val received =
                withTimeout(5_000) {
                    var bytes = bridge.read()
                    while (bytes.isEmpty()) {
                        delay(10)
                        bytes = bridge.read()
                    }
                    bytes
                }
            assertArrayEquals(reply, received)

            bridge.disconnect()
            // After disconnect, write reports -1.
            assertEquals(-1, bridge.write(frame))
            // Disconnect must also unregister the Bluetooth state receiver.
            assertTrue(shadowOf(context).registeredReceivers.none { it.broadcastReceiver is KotlinRNodeBridgeBluetoothStateReceiver })
            // Exactly one online report at connect and one offline report at disconnect, both
            // under the device name.
            assertEquals(listOf(true to "RNode A1B2", false to "RNode A1B2"), statuses)
        }

    @Test
    fun bleSetupWithoutTheUartServiceFailsAtOnce() =
        runBlocking {
            val adapter = enabledAdapter()
            val radio = adapter.getRemoteDevice("00:11:22:33:44:66")
            // connect blocks until setup ends, so it runs on IO while this coroutine plays the
            // radio.
            val connecting = async(Dispatchers.IO) { KotlinRNodeBridge(context).connect(radio.address, "ble") }
            // Polls until the bridge has opened a GATT client to the radio.
            while (shadowOf(radio).bluetoothGatts.isEmpty()) delay(10)
            val gatt = shadowOf(radio).bluetoothGatts.single()
            // The radio offers no Nordic UART Service.
            shadowOf(gatt).gattCallback.onServicesDiscovered(gatt, BluetoothGatt.GATT_SUCCESS)
            // connect must return false well within the timeout, instead of waiting for a later
            // setup step.
            assertFalse(withTimeout(5_000) { connecting.await() })
        }
}
