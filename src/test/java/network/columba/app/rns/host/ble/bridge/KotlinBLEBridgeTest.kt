/*
 * Drives the BLE bridge end to end under Robolectric's Bluetooth shadows, with the test playing
 * both the local Android stack and a remote peer. After granting permissions and enabling the
 * adapter, it starts the bridge and delivers the GATT server's service-added callback itself. It
 * then feeds a scan result, serves a peer GATT that carries the identity characteristic, and
 * passes frames in each direction. Bridge callbacks complete deferreds or fill a channel, so the
 * test coroutine can await events that arrive on the main looper. waitFor idles that looper
 * between polls, because shadow callbacks posted to it run only when it is idled.
 */
package network.columba.app.rns.host.ble.bridge

import android.Manifest
import android.app.Application
import android.bluetooth.BluetoothGatt
import android.bluetooth.BluetoothGattCharacteristic
import android.bluetooth.BluetoothGattDescriptor
import android.bluetooth.BluetoothGattService
import android.bluetooth.BluetoothManager
import android.bluetooth.le.ScanCallback
import android.bluetooth.le.ScanResult
import android.content.Context
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.async
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.delay
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import network.columba.app.rns.host.ble.model.BleConstants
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
class KotlinBLEBridgeTest {
    private val context: Application = ApplicationProvider.getApplicationContext()

    /**
     * Calls read every 10 ms until it returns non-null, idling the main looper before each retry
     * so posted callbacks can run. withTimeout ends the wait with a TimeoutCancellationException
     * after 5 s.
     */
    private suspend fun <T : Any> waitFor(read: () -> T?): T =
        withTimeout(5_000) {
            var value = read()
            while (value == null) {
                shadowOf(Looper.getMainLooper()).idle()
                delay(10)
                value = read()
            }
            value
        }

    /** The peer's GATT server as its stack shows it to a central. */
    private fun peerService(identity: ByteArray): Pair<BluetoothGattService, BluetoothGattCharacteristic> {
        // The RX characteristic is writable and TX can notify. TX carries a CCCD so that enabling
        // notifications has a descriptor to write. The identity characteristic is readable, and tx
        // is returned so the test can later raise notifications on it.
        val service = BluetoothGattService(BleConstants.SERVICE_UUID, BluetoothGattService.SERVICE_TYPE_PRIMARY)
        val rx = BluetoothGattCharacteristic(BleConstants.CHARACTERISTIC_RX_UUID, BluetoothGattCharacteristic.PROPERTY_WRITE, 0)
        val tx = BluetoothGattCharacteristic(BleConstants.CHARACTERISTIC_TX_UUID, BluetoothGattCharacteristic.PROPERTY_NOTIFY, 0)
        tx.addDescriptor(BluetoothGattDescriptor(BleConstants.CCCD_UUID, BluetoothGattDescriptor.PERMISSION_WRITE))
        val id = BluetoothGattCharacteristic(BleConstants.CHARACTERISTIC_IDENTITY_UUID, BluetoothGattCharacteristic.PROPERTY_READ, 0)
        // Presets the identity the peer offers; the test later expects it back, hex-encoded, in
        // onConnected.
        @Suppress("DEPRECATION")
        id.value = identity
        listOf(rx, tx, id).forEach(service::addCharacteristic)
        return service to tx
    }

    @Test
    fun scansConnectsToPeerAndPassesFramesBothWays() =
        runBlocking {
            // Permissions are granted and the adapter is enabled before the bridge is built.
            shadowOf(context).grantPermissions(Manifest.permission.BLUETOOTH_CONNECT, Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.BLUETOOTH_ADVERTISE)
            val adapter = (context.getSystemService(Context.BLUETOOTH_SERVICE) as BluetoothManager).adapter
            shadowOf(adapter).setEnabled(true)
            val bridge = KotlinBLEBridge(context)
            val discovered = CompletableDeferred<String>()
            val connected = CompletableDeferred<String?>()
            val received = Channel<ByteArray>(8)
            bridge.onDeviceDiscovered = { address, _, _ -> discovered.complete(address) }
            // Only a connection in the central role completes this; the identity arrives as a hex
            // string or null.
            bridge.onConnected = { _, _, role, identity -> if (role == "central") connected.complete(identity) }
            // trySend never suspends the callback; the channel holds up to 8 frames before further
            // sends are dropped.
            bridge.onDataReceived = { _, data -> received.trySend(data) }
            val ownIdentity = ByteArray(16) { 0x11 }
            bridge.setIdentity(ownIdentity)

            // start runs in the bridge's own scope because it waits for the service-added
            // confirmation, which only this coroutine delivers further down; awaiting it inline
            // would deadlock.
            val started = bridge.scope.async { bridge.start(BleConstants.SERVICE_UUID.toString(), BleConstants.CHARACTERISTIC_RX_UUID.toString(), BleConstants.CHARACTERISTIC_TX_UUID.toString(), BleConstants.CHARACTERISTIC_IDENTITY_UUID.toString()) }
            // The stack confirms the service registration.
            val server = waitFor { bridge.gattServer?.gattServer }
            // Waits until the bridge has created its deferred, so the callback below is not
            // delivered before anything is listening for it.
            waitFor { bridge.gattServer?.serviceAddedDeferred }
            // Completes the registration that start is waiting on.
            shadowOf(server).gattServerCallback.onServiceAdded(BluetoothGatt.GATT_SUCCESS, bridge.gattServer!!.createReticulumService())
            assertTrue(started.await().isSuccess)

            // Scanning finds the peer.
            bridge.startScanningAsync()
            val leScanner = shadowOf(adapter.bluetoothLeScanner)
            // Scanning starts asynchronously, so the test polls until a callback has been
            // registered with the shadow scanner.
            val callback: ScanCallback = waitFor { leScanner.scanCallbacks.firstOrNull() }
            val peer = adapter.getRemoteDevice("AA:BB:CC:DD:EE:01")
            @Suppress("DEPRECATION")
            callback.onScanResult(0, ScanResult(peer, null, -60, 0))
            assertEquals(peer.address, withTimeout(5_000) { discovered.await() })

            // Connecting: the peer serves the Reticulum service and tells its identity.
            val peerIdentity = ByteArray(16) { (0xA0 + it).toByte() }
            bridge.connect(peer.address)
            // connect opens a GATT client on the remote device; the test takes the first one the
            // shadow records.
            val gatt = waitFor { shadowOf(peer).bluetoothGatts.firstOrNull() }
            val (service, tx) = peerService(peerIdentity)
            // The service and notification permission must be in place before notifyConnection, so
            // that discovery and the CCCD write find them.
            shadowOf(gatt).addDiscoverableService(service)
            shadowOf(gatt).allowCharacteristicNotification(tx)
            shadowOf(gatt).notifyConnection(peer.address)
            // The identity bytes 0xA0 through 0xAF are expected as the lowercase hex "a0a1…af".
            assertEquals(peerIdentity.joinToString("") { "%02x".format(it) }, withTimeout(5_000) { connected.await() })
            // After the identity handshake the link's first keepalive goes out.
            waitFor { shadowOf(gatt).latestWrittenBytes?.takeIf { it.contentEquals(byteArrayOf(0)) } }

            // A frame each way.
            val frame = byteArrayOf(1, 2, 3, 4, 5)
            assertTrue(bridge.send(peer.address, frame))
            // The write reaches the shadow before send returns, so the latest written bytes can be
            // checked at once.
            assertArrayEquals(frame, shadowOf(gatt).latestWrittenBytes)
            val reply = byteArrayOf(9, 8, 7)
            // A notification on TX should come out through onDataReceived unchanged.
            shadowOf(gatt).gattCallback.onCharacteristicChanged(gatt, tx, reply)
            assertArrayEquals(reply, withTimeout(5_000) { received.receive() })

            // A frame too large for the link's MTU is refused, not cut.
            assertFalse(bridge.send(peer.address, ByteArray(600)))
            bridge.stop()
        }
}
