/*
 * Holds one Bluetooth link to an RNode at a time, over Classic or BLE, and reports it through
 * isConnected, connectionMode and the online-status listener. connect() first tears down any link,
 * then bumps connectEpoch under transportOwnerLock before trying a transport. disconnect() bumps
 * the epoch again, so a BLE attempt admitted under an older epoch returns false. Readers and GATT
 * callbacks carry their own socket or GATT and act only while it is still the current one, so late
 * events from a replaced link change nothing. write() serializes callers with writeMutex and
 * blocks its thread.
 */
package network.columba.app.rns.host.rnode

import android.annotation.SuppressLint
import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothDevice
import android.bluetooth.BluetoothGatt
import android.bluetooth.BluetoothGattCharacteristic
import android.bluetooth.BluetoothManager
import android.bluetooth.BluetoothSocket
import android.content.Context
import android.content.IntentFilter
import android.util.Log
import java.io.BufferedInputStream
import java.io.OutputStream
import java.util.UUID
import java.util.concurrent.ConcurrentLinkedQueue
import java.util.concurrent.CountDownLatch
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicInteger
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withTimeoutOrNull

/**
 * The Kotlin side of the Python RNode interface for radios reached over Bluetooth: Classic
 * (RFCOMM serial) or BLE (Nordic UART Service). It moves KISS bytes both ways; Python speaks the
 * protocol. Bytes received wait in [readBuffer] until [read] takes them.
 */
@SuppressLint("MissingPermission")
class KotlinRNodeBridge(
    private val context: Context,
) {
    /** The Classic stream a write goes to; writes through a stale owner fail. */
    class ClassicWriteOwner(
        val socket: BluetoothSocket,
        val stream: OutputStream,
    )

    /**
     * SupervisorJob: one failing reader or auto-connect coroutine does not cancel the others in
     * this scope.
     */
    internal val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)
    private val bluetoothAdapter: BluetoothAdapter? =
        (context.getSystemService(Context.BLUETOOTH_SERVICE) as BluetoothManager?)?.adapter
    /**
     * Guards socket, write owner, GATT, mode, epoch and auto-connect fields together, so a link
     * swap is seen as a whole.
     */
    internal val transportOwnerLock = Any()
    internal val isConnected = AtomicBoolean(false)
    internal var connectionMode: RNodeConnectionMode? = null
    /**
     * Unbounded queue of single bytes, filled by the Classic reader and drained all at once by
     * read(). disconnect() clears it.
     */
    internal val readBuffer = ConcurrentLinkedQueue<Byte>()
    /**
     * Serializes write() calls, so the chunks of two payloads cannot interleave.
     */
    private val writeMutex = Mutex()

    // Classic
    internal var bluetoothSocket: BluetoothSocket? = null
    /**
     * Set and cleared together with bluetoothSocket, so a write after a teardown finds null and
     * returns -1.
     */
    private var classicWriteOwner: ClassicWriteOwner? = null
    private var classicReader: Job? = null

    // BLE
    private var currentGatt: BluetoothGatt? = null
    /**
     * These volatile flags are set from GATT callbacks and polled by attemptBleConnection on
     * another thread.
     */
    @Volatile internal var bleConnected = false
    @Volatile internal var bleMtuCallbackReceived = false
    @Volatile internal var bleServicesDiscovered = false
    @Volatile internal var bleSetupFailed = false
    /**
     * 23 is the default BLE ATT MTU; it is reset to 23 before each BLE attempt.
     */
    @Volatile internal var bleMtu = 23
    @Volatile internal var bleRssi = 0
    internal var bleRxCharacteristic: BluetoothGattCharacteristic? = null
    internal var bleTxCharacteristic: BluetoothGattCharacteristic? = null
    internal val bleWriteLock = Any()
    internal var bleWriteLatch: CountDownLatch? = null
    internal val bleWriteStatus = AtomicInteger(BluetoothGatt.GATT_SUCCESS)
    internal var autoConnectDeviceName: String? = null
    /**
     * Each connectAutoInBackground call gets a new id, so attempts can be told apart.
     */
    internal var autoConnectAttemptId = 0L
    /**
     * Bumped by connect() and disconnect(). A BLE attempt whose admission epoch differs from it is
     * refused.
     */
    private var connectEpoch = 0L
    private var deviceName: String? = null
    private var stateReceiver: KotlinRNodeBridgeBluetoothStateReceiver? = null

    private var onlineStatusListener: RNodeOnlineStatusListener? = null

    /** Set when a bonded RNode rejects secured notifications: the user must pair it again. */
    @Volatile var pairingRequiredFor: String? = null
        private set

    fun setOnlineStatusListener(listener: RNodeOnlineStatusListener?) {
        onlineStatusListener = listener
    }

    /**
     * Bonded devices are matched first, by exact name or case-insensitive address. Otherwise the
     * string is tried as an address with getRemoteDevice, and runCatching turns an invalid address
     * into null.
     */
    private fun findDevice(name: String): BluetoothDevice? =
        bluetoothAdapter?.bondedDevices?.firstOrNull { it.name == name || it.address.equals(name, ignoreCase = true) }
            ?: runCatching { bluetoothAdapter?.getRemoteDevice(name) }.getOrNull()

    /**
     * Connects to a paired RNode by name or address. [mode] is "classic", "ble", or "auto", which
     * tries Classic and falls back to BLE.
     */
    suspend fun connect(
        name: String,
        mode: String = "auto",
    ): Boolean {
        // Tearing down first also unregisters the state receiver and bumps the epoch, so the
        // registration and epoch below start fresh.
        disconnect()
        val device = findDevice(name) ?: return false.also { Log.w(TAG, "No paired device $name") }
        deviceName = name
        registerStateReceiver()
        // The epoch taken here admits only this attempt; a disconnect() in between makes the BLE
        // attempt return false.
        val epoch = synchronized(transportOwnerLock) { ++connectEpoch }
        // Mode is matched case-insensitively. Any value other than classic or ble, auto included,
        // tries Classic first and BLE only if Classic returns false.
        val ok =
            when (mode.lowercase()) {
                "classic" -> connectClassic(device)
                "ble" -> attemptBleConnection(device, name, epoch, useAutoConnect = false, timeoutMs = BLE_CONNECT_TIMEOUT_MS, attemptId = 0)
                else -> connectClassic(device) || attemptBleConnection(device, name, epoch, useAutoConnect = false, timeoutMs = BLE_CONNECT_TIMEOUT_MS, attemptId = 0)
            }
        if (ok) onlineStatusListener?.onRNodeOnlineStatusChanged(true, name)
        return ok
    }

    /** Follows the adapter's on/off state while a connection is wanted; [disconnect] unregisters it. */
    private fun registerStateReceiver() {
        // The null check keeps one receiver per connection; disconnect() unregisters it and sets
        // the field back to null.
        if (stateReceiver == null) {
            stateReceiver = KotlinRNodeBridgeBluetoothStateReceiver(this).also { context.registerReceiver(it, IntentFilter(BluetoothAdapter.ACTION_STATE_CHANGED)) }
        }
    }

    /** Keeps trying to reach the RNode over BLE in the background, for radios that come and go. */
    fun connectAutoInBackground(name: String) {
        val device = findDevice(name) ?: return
        registerStateReceiver()
        // The name and the new attempt id are set together under the lock.
        val attempt =
            synchronized(transportOwnerLock) {
                autoConnectDeviceName = name
                ++autoConnectAttemptId
            }
        // Unlike connect(), this reads the epoch without bumping it, so a later connect() or
        // disconnect() leaves this attempt behind.
        val epoch = synchronized(transportOwnerLock) { connectEpoch }
        scope.launch { connectAuto(device, name, epoch, attempt) }
    }

    private fun connectClassic(device: BluetoothDevice): Boolean =
        try {
            val socket = device.createRfcommSocketToServiceRecord(SPP_UUID)
            // Discovery is cancelled before connecting, because an ongoing scan slows RFCOMM
            // connections.
            bluetoothAdapter?.cancelDiscovery()
            // A failed connect closes the socket before rethrowing. The outer catch then logs and
            // returns false.
            try { socket.connect() } catch (e: Exception) { runCatching { socket.close() }; throw e }
            synchronized(transportOwnerLock) {
                bluetoothSocket = socket
                classicWriteOwner = ClassicWriteOwner(socket, socket.outputStream)
                connectionMode = RNodeConnectionMode.CLASSIC
                isConnected.set(true)
            }
            val input = BufferedInputStream(socket.inputStream)
            // The reader is handed this socket, so after a reconnect its reads and its exit are
            // ignored.
            classicReader = scope.launch { readClassicLoop(socket, input) }
            Log.i(TAG, "Connected to ${device.address} over Classic")
            true
        } catch (e: Exception) {
            Log.w(TAG, "Classic connection to ${device.address} failed: ${e.message}")
            false
        }

    /**
     * Read without the lock: the socket must be the current one and the link still marked
     * connected.
     */
    internal fun isCurrentClassicReader(socket: BluetoothSocket): Boolean = bluetoothSocket === socket && isConnected.get()

    internal fun publishClassicRead(
        socket: BluetoothSocket,
        bytes: ByteArray,
    ): Boolean {
        if (!isCurrentClassicReader(socket)) return false
        // Bytes are queued one at a time, so a read() running meanwhile may take only part of this
        // batch.
        bytes.forEach(readBuffer::offer)
        return true
    }

    /**
     * State is cleared only if the finished socket is still current. The socket is closed either
     * way, and the listener hears "offline" only for the current one.
     */
    internal fun handleClassicReaderFinished(socket: BluetoothSocket) {
        val wasCurrent =
            synchronized(transportOwnerLock) {
                (bluetoothSocket === socket).also {
                    if (it) {
                        bluetoothSocket = null
                        classicWriteOwner = null
                        isConnected.set(false)
                    }
                }
            }
        runCatching { socket.close() }
        if (wasCurrent) onlineStatusListener?.onRNodeOnlineStatusChanged(false, deviceName ?: "RNode")
    }

    /** Opens GATT to the RNode and waits until its NUS notifications are on, setup failed, or time ran out. */
    internal suspend fun attemptBleConnection(
        device: BluetoothDevice,
        deviceName: String,
        admissionEpoch: Long,
        useAutoConnect: Boolean,
        timeoutMs: Long,
        attemptId: Long,
    ): Boolean {
        val gatt =
            synchronized(transportOwnerLock) {
                // Returning here also releases the lock. A changed epoch means a disconnect or a
                // newer connect happened after admission.
                if (admissionEpoch != connectEpoch) return false
                // The flags are reset before connectGatt, so this GATT's callbacks start from a
                // clean state.
                bleConnected = false
                bleServicesDiscovered = false
                bleSetupFailed = false
                bleMtuCallbackReceived = false
                bleMtu = 23
                // connectGatt may return null, which makes the attempt return false.
                device.connectGatt(context, useAutoConnect, KotlinRNodeBridgeGattCallback(this), BluetoothDevice.TRANSPORT_LE)
                    ?.also { currentGatt = it }
            } ?: return false
        val ready =
            withTimeoutOrNull(timeoutMs) {
                // Polls every 50 ms until the callback marks services discovered or setup failed.
                // A timeout yields null, which counts as not ready.
                while (!bleServicesDiscovered && !bleSetupFailed) delay(50)
                bleServicesDiscovered
            } == true
        if (!ready) {
            Log.w(TAG, "BLE setup with $deviceName failed (attempt $attemptId)")
            // currentGatt is cleared only if it is still this GATT; a newer one is left alone.
            synchronized(transportOwnerLock) { if (currentGatt === gatt) currentGatt = null }
            runCatching { gatt.disconnect() }
            runCatching { gatt.close() }
            return false
        }
        synchronized(transportOwnerLock) {
            // A disconnect or newer attempt replaced currentGatt during the wait, so this attempt
            // reports failure.
            if (currentGatt !== gatt) return false
            connectionMode = RNodeConnectionMode.BLE
            isConnected.set(true)
        }
        Log.i(TAG, "Connected to $deviceName over BLE (MTU $bleMtu)")
        return true
    }

    internal fun isCurrentGatt(gatt: BluetoothGatt): Boolean = synchronized(transportOwnerLock) { currentGatt === gatt }

    /** Runs [block] only while [gatt] is the current GATT; false for callbacks of a stale one. */
    internal fun mutateCurrentGatt(
        gatt: BluetoothGatt,
        block: () -> Unit,
    ): Boolean =
        synchronized(transportOwnerLock) {
            // block runs while transportOwnerLock is held, so everything it changes is seen
            // together.
            if (currentGatt !== gatt) return false
            block()
            true
        }

    internal fun markPairingRequired(
        name: String,
        reason: String,
    ) {
        Log.w(TAG, "Pairing required for $name: $reason")
        pairingRequiredFor = name
    }

    internal fun handleDisconnect(gatt: BluetoothGatt) {
        val wasCurrent =
            mutateCurrentGatt(gatt) {
                currentGatt = null
                isConnected.set(false)
                bleRxCharacteristic = null
                bleTxCharacteristic = null
            }
        // The GATT is closed whether or not it is current; only the current one changes state and
        // notifies the listener.
        runCatching { gatt.close() }
        if (wasCurrent) onlineStatusListener?.onRNodeOnlineStatusChanged(false, deviceName ?: "RNode")
    }

    internal fun handleBluetoothAdapterStateChanged(state: Int) {
        // TURNING_OFF counts too, so the link is dropped before the adapter is fully off.
        if (state == BluetoothAdapter.STATE_OFF || state == BluetoothAdapter.STATE_TURNING_OFF) {
            Log.i(TAG, "Bluetooth turned off, dropping RNode link")
            disconnect()
        }
    }

    /** Writes KISS bytes to the radio; returns the count written, or -1. */
    fun write(data: ByteArray): Int =
        runBlocking {
            writeMutex.withLock {
                try {
                    // takeIf yields null when the link is not marked connected, so a leftover mode
                    // still returns -1.
                    when (connectionMode.takeIf { isConnected.get() }) {
                        RNodeConnectionMode.CLASSIC -> classicWriteOwner?.writeClassicBytes(data) ?: -1
                        RNodeConnectionMode.BLE -> {
                            // Returning from withLock gives -1 when there is no GATT or no RX
                            // characteristic yet.
                            val gatt = synchronized(transportOwnerLock) { currentGatt } ?: return@withLock -1
                            val rx = bleRxCharacteristic ?: return@withLock -1
                            writeBleChunks(data, rx, gatt)
                        }
                        // Any exception in either transport is logged and reported as -1.
                        null -> -1
                    }
                } catch (e: Exception) {
                    Log.e(TAG, "Write failed", e)
                    -1
                }
            }
        }

    /** Takes every byte received so far. */
    fun read(): ByteArray {
        // The size is only a hint. Bytes that arrive during the loop are taken too.
        val out = ArrayList<Byte>(readBuffer.size)
        // poll() returns null on an empty queue, which ends the loop; an empty buffer gives an
        // empty array.
        while (true) out += readBuffer.poll() ?: break
        return out.toByteArray()
    }

    fun isConnected(): Boolean = isConnected.get()

    /**
     * Returns the last stored bleRssi, which starts at 0.
     */
    fun getRssi(): Int = bleRssi

    fun disconnect() {
        stateReceiver?.let { runCatching { context.unregisterReceiver(it) } }
        stateReceiver = null
        val (socket, gatt) =
            synchronized(transportOwnerLock) {
                // The epoch is bumped even when nothing is connected, so pending BLE attempts are
                // refused.
                connectEpoch++
                autoConnectDeviceName = null
                val s = bluetoothSocket
                val g = currentGatt
                bluetoothSocket = null
                classicWriteOwner = null
                currentGatt = null
                val was = isConnected.getAndSet(false)
                connectionMode = null
                // With nothing to tear down, this returns early: readBuffer is not cleared and the
                // listener is not told.
                if (!was && s == null && g == null) return
                s to g
            }
        // Closing the socket unblocks a reader stuck in a blocking read, in addition to cancelling
        // it.
        classicReader?.cancel()
        runCatching { socket?.close() }
        gatt?.let {
            runCatching { it.disconnect() }
            runCatching { it.close() }
        }
        // Leftover bytes from the old link are dropped, so they cannot reach the next one.
        readBuffer.clear()
        onlineStatusListener?.onRNodeOnlineStatusChanged(false, deviceName ?: "RNode")
    }

    companion object {
        private const val TAG = "Columba:RNodeBridge"
        /**
         * Timeout for BLE setup started from connect().
         */
        private const val BLE_CONNECT_TIMEOUT_MS = 15_000L
        /**
         * The standard Serial Port Profile UUID, used for the RFCOMM socket.
         */
        private val SPP_UUID: UUID = UUID.fromString("00001101-0000-1000-8000-00805F9B34FB")
        val NUS_SERVICE_UUID: UUID = UUID.fromString("6e400001-b5a3-f393-e0a9-e50e24dcca9e")
        val NUS_RX_CHAR_UUID: UUID = UUID.fromString("6e400002-b5a3-f393-e0a9-e50e24dcca9e")
        val NUS_TX_CHAR_UUID: UUID = UUID.fromString("6e400003-b5a3-f393-e0a9-e50e24dcca9e")
        val CCCD_UUID: UUID = UUID.fromString("00002902-0000-1000-8000-00805f9b34fb")

        /**
         * Statuses 8, 19 and 133 have no named BluetoothGatt constant, so they are matched by
         * number; any other value prints as UNKNOWN with its number.
         */
        fun gattStatusToString(status: Int): String =
            when (status) {
                BluetoothGatt.GATT_SUCCESS -> "SUCCESS"
                BluetoothGatt.GATT_INSUFFICIENT_AUTHENTICATION -> "INSUFFICIENT_AUTHENTICATION"
                BluetoothGatt.GATT_INSUFFICIENT_ENCRYPTION -> "INSUFFICIENT_ENCRYPTION"
                BluetoothGatt.GATT_WRITE_NOT_PERMITTED -> "WRITE_NOT_PERMITTED"
                BluetoothGatt.GATT_CONNECTION_CONGESTED -> "CONNECTION_CONGESTED"
                BluetoothGatt.GATT_FAILURE -> "FAILURE"
                8 -> "CONNECTION_TIMEOUT"
                19 -> "REMOTE_USER_TERMINATED"
                133 -> "GATT_ERROR"
                else -> "UNKNOWN($status)"
            }
    }
}
