// Stand-in for the Kotlin Reticulum core's Android BLE driver (AndroidBLEDriver, BleGattClient, BleGattServer; not
// served): Android's GATT client and server, with the callbacks handed to the driver's completion pieces.
package network.reticulum.android.ble

import android.Manifest
import android.annotation.SuppressLint
import android.bluetooth.BluetoothDevice
import android.bluetooth.BluetoothGatt
import android.bluetooth.BluetoothGattCallback
import android.bluetooth.BluetoothGattCharacteristic
import android.bluetooth.BluetoothGattDescriptor
import android.bluetooth.BluetoothGattServer
import android.bluetooth.BluetoothManager
import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import network.reticulum.interfaces.ble.BLEConstants
import network.reticulum.interfaces.ble.BLEPeerConnection
import network.reticulum.interfaces.ble.DiscoveredPeer

/**
 * Wraps Android's GATT client and server for a BLE driver. The client checks BLUETOOTH_CONNECT,
 * which is needed only from Android 12. It stores each connection under a mutex and keeps one
 * pending deferred per request kind for the callback completion pieces to finish. On status 133 it
 * closes the GATT, removes the entry and calls for a retry. A disconnect removes the entry and
 * emits the address, and notifications go to dataReceived. Writes use the status-code API from
 * Android 13 and the value-setting API before it. The server answers identity reads from its
 * identity bytes starting at the given offset. Each peer connection queues fragments in an
 * unbounded channel. readIdentity waits for the next fragment, and writeIdentity only sets the
 * server's identity.
 */
private fun Context.hasBluetoothConnect() = Build.VERSION.SDK_INT < Build.VERSION_CODES.S ||
    checkSelfPermission(Manifest.permission.BLUETOOTH_CONNECT) == PackageManager.PERMISSION_GRANTED

class BleGattClient(val context: Context) {
    class ConnectionData(val address: String, val gatt: BluetoothGatt, @Volatile var setupComplete: Boolean = false)

    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)
    val connections = mutableMapOf<String, ConnectionData>()
    val connectionsMutex = Mutex()
    var pendingReadDeferred: CompletableDeferred<ByteArray>? = null
    var pendingWriteDeferred: CompletableDeferred<Int>? = null
    var pendingRssiDeferred: CompletableDeferred<Int>? = null
    var pendingMtuDeferred: CompletableDeferred<Int>? = null
    var pendingDescriptorWriteDeferred: CompletableDeferred<Int>? = null
    var pendingServiceDiscovery: CompletableDeferred<Boolean>? = null
    val _connectionFailed = MutableSharedFlow<Pair<String, String>>(extraBufferCapacity = 16)
    val dataReceived = MutableSharedFlow<Pair<String, ByteArray>>(extraBufferCapacity = 64)
    val disconnected = MutableSharedFlow<String>(extraBufferCapacity = 16)

    fun hasConnectPermission() = context.hasBluetoothConnect()

    @SuppressLint("MissingPermission")
    @Suppress("DEPRECATION")
    fun writeCharacteristicCompat(gatt: BluetoothGatt, characteristic: BluetoothGattCharacteristic, data: ByteArray): Boolean =
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            gatt.writeCharacteristic(characteristic, data, BluetoothGattCharacteristic.WRITE_TYPE_DEFAULT) == 0
        } else {
            characteristic.value = data
            gatt.writeCharacteristic(characteristic)
        }

    /** Connects to [address]; a GATT 133 failure is retried up to three times. */
    suspend fun connect(address: String, retry: Int = 0): Result<Unit> = runCatching {
        if (!hasConnectPermission()) throw SecurityException("Missing BLUETOOTH_CONNECT permission")
        val adapter = (context.getSystemService(Context.BLUETOOTH_SERVICE) as BluetoothManager).adapter
        val gatt = ConnectGatt(adapter.getRemoteDevice(address), this, address).invoke(scope)
        connectionsMutex.withLock { connections[address] = ConnectionData(address, gatt) }
        scope.launch { ConnectTimeoutJob(this@BleGattClient, address, gatt).invoke(this) }
        Unit
    }

    inner class GattCallback(private val address: String) : BluetoothGattCallback() {
        override fun onConnectionStateChange(gatt: BluetoothGatt, status: Int, newState: Int) {
            if (status == 133) {
                closeGattAfter133(gatt, address)
                scope.launch { connectionsMutex.withLock { connections.remove(address) }; retryConnect133(1_000L, address, 1, _connectionFailed) }
            } else if (newState == android.bluetooth.BluetoothProfile.STATE_DISCONNECTED) {
                scope.launch { connectionsMutex.withLock { connections.remove(address) }; disconnected.emit(address) }
            }
        }
        override fun onServicesDiscovered(gatt: BluetoothGatt, status: Int) = ServiceDiscoveryCompletion(this@BleGattClient, status).invoke()
        override fun onMtuChanged(gatt: BluetoothGatt, mtu: Int, status: Int) { pendingMtuDeferred?.complete(mtu) }
        override fun onDescriptorWrite(gatt: BluetoothGatt, descriptor: BluetoothGattDescriptor, status: Int) =
            DescriptorWriteCompletion(this@BleGattClient, status).invoke()
        override fun onReadRemoteRssi(gatt: BluetoothGatt, rssi: Int, status: Int) = RssiReadCompletion(status, this@BleGattClient, rssi).invoke()
        override fun onCharacteristicWrite(gatt: BluetoothGatt, characteristic: BluetoothGattCharacteristic, status: Int) {
            scope.launch { completeCharacteristicWrite(this@BleGattClient, status) }
        }
        override fun onCharacteristicRead(gatt: BluetoothGatt, characteristic: BluetoothGattCharacteristic, value: ByteArray, status: Int) {
            scope.launch { completeCharacteristicRead(status, this@BleGattClient, value) }
        }
        override fun onCharacteristicChanged(gatt: BluetoothGatt, characteristic: BluetoothGattCharacteristic, value: ByteArray) {
            dataReceived.tryEmit(address to value)
        }
    }
}

class BleGattServer(val context: Context) {
    var gattServer: BluetoothGattServer? = null
    var txCharacteristic: BluetoothGattCharacteristic? = null
    var identity: ByteArray = ByteArray(BLEConstants.IDENTITY_SIZE)
    val stateMutex = Mutex()
    val connectedCentrals = mutableMapOf<String, BluetoothDevice>()
    val centralMtus = mutableMapOf<String, Int>()
    val notificationSubscriptions = mutableMapOf<String, Boolean>()
    var serviceAddedDeferred: CompletableDeferred<Result<Unit>>? = null
    val centralConnected = MutableSharedFlow<String>(extraBufferCapacity = 16)
    val centralDisconnected = MutableSharedFlow<String>(extraBufferCapacity = 16)
    val dataReceived = MutableSharedFlow<Pair<String, ByteArray>>(extraBufferCapacity = 64)

    fun hasConnectPermission() = context.hasBluetoothConnect()

    /** Answers reads of the identity characteristic with this node's identity; others fail. */
    @SuppressLint("MissingPermission")
    suspend fun handleCharacteristicReadRequest(device: BluetoothDevice, requestId: Int, offset: Int, characteristic: BluetoothGattCharacteristic) {
        if (!hasConnectPermission()) return
        if (characteristic.uuid == BLEConstants.IDENTITY_CHAR_UUID && offset <= identity.size) {
            gattServer?.sendResponse(device, requestId, BluetoothGatt.GATT_SUCCESS, offset, identity.copyOfRange(offset, identity.size))
        } else {
            gattServer?.sendResponse(device, requestId, BluetoothGatt.GATT_FAILURE, offset, null)
        }
    }
}

class BleScanner { val discoveredPeers = MutableSharedFlow<DiscoveredPeer>(extraBufferCapacity = 64) }

class AndroidBLEDriver(context: Context) {
    val gattClient = BleGattClient(context)
    val gattServer = BleGattServer(context)
    val scanner = BleScanner()
    val peersMutex = Mutex()
    val peerConnections = mutableMapOf<String, AndroidBLEPeerConnection>()
    val _discoveredPeers = MutableSharedFlow<DiscoveredPeer>(extraBufferCapacity = 64)
    val _incomingConnections = MutableSharedFlow<BLEPeerConnection>(extraBufferCapacity = 16)
    val _connectionLost = MutableSharedFlow<String>(extraBufferCapacity = 16)

    /** A link to one peer; fragments from the GATT layer arrive through [emitFragment]. */
    inner class AndroidBLEPeerConnection(override val address: String, val isOutgoing: Boolean) : BLEPeerConnection {
        val fragments = Channel<ByteArray>(Channel.UNLIMITED)
        fun emitFragment(data: ByteArray) { fragments.trySend(data) }
        override suspend fun readIdentity(): ByteArray = fragments.receive()
        override suspend fun writeIdentity(identity: ByteArray) { gattServer.identity = identity }
        override fun close() { fragments.close() }
    }
}
