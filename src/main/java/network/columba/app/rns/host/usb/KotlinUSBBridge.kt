package network.columba.app.rns.host.usb

import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.hardware.usb.UsbDevice
import android.hardware.usb.UsbDeviceConnection
import android.hardware.usb.UsbManager
import android.os.Build
import android.util.Log
import com.hoho.android.usbserial.driver.UsbSerialDriver
import com.hoho.android.usbserial.driver.UsbSerialPort
import com.hoho.android.usbserial.driver.UsbSerialProber
import com.hoho.android.usbserial.util.SerialInputOutputManager
import java.io.InputStream
import java.io.OutputStream
import java.io.PipedInputStream
import java.io.PipedOutputStream
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArrayList
import kotlinx.coroutines.suspendCancellableCoroutine
import network.columba.app.rns.host.flasher.KISSCodec

/**
 * The USB serial link to an RNode: finds attached serial devices, asks for permission, opens one
 * port at a time, and buffers what it sends so that callers can read it by polling or blocking.
 * One instance per process ([getInstance]), shared by the RNode interface, the flasher and the wizard.
 */
class KotlinUSBBridge private constructor(
    private val context: Context,
) {
    private val usbManager = context.getSystemService(Context.USB_SERVICE) as UsbManager
    internal val pendingPermissionCallbacks = ConcurrentHashMap<Int, (Boolean) -> Unit>()
    private val listeners = CopyOnWriteArrayList<UsbConnectionListener>()
    private val lock = Object()
    private var readBuffer = ByteArray(0)
    private var port: UsbSerialPort? = null
    private var ioManager: SerialInputOutputManager? = null
    @Volatile internal var connection: UsbDeviceConnection? = null
        private set

    @Volatile var connectedDeviceId: Int? = null
        private set

    @Volatile private var rawMode = false

    @Volatile private var onBluetoothPin: ((String) -> Unit)? = null
    private var pinTail = ByteArray(0)

    init {
        val events = IntentFilter().apply {
            addAction(UsbManager.ACTION_USB_DEVICE_ATTACHED)
            addAction(UsbManager.ACTION_USB_DEVICE_DETACHED)
        }
        register(UsbEventReceiver(this), events)
        register(UsbPermissionReceiver(this), IntentFilter(ACTION_USB_PERMISSION))
    }

    private fun register(
        receiver: android.content.BroadcastReceiver,
        filter: IntentFilter,
    ) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            context.registerReceiver(receiver, filter, Context.RECEIVER_NOT_EXPORTED)
        } else {
            context.registerReceiver(receiver, filter)
        }
    }

    fun addListener(listener: UsbConnectionListener) {
        listeners.addIfAbsent(listener)
    }

    fun removeListener(listener: UsbConnectionListener) {
        listeners.remove(listener)
    }

    internal fun notifyListeners(action: (UsbConnectionListener) -> Unit) {
        listeners.forEach { runCatching { action(it) }.onFailure { e -> Log.w(TAG, "USB listener failed", e) } }
    }

    private fun drivers(): List<UsbSerialDriver> = UsbSerialProber.getDefaultProber().findAllDrivers(usbManager)

    private fun findDevice(deviceId: Int): UsbDevice? = usbManager.deviceList.values.firstOrNull { it.deviceId == deviceId }

    fun getConnectedUsbDevices(): List<UsbDeviceInfo> =
        drivers().map { driver ->
            val d = driver.device
            UsbDeviceInfo(
                deviceId = d.deviceId,
                vendorId = d.vendorId,
                productId = d.productId,
                deviceName = d.deviceName,
                manufacturerName = d.manufacturerName,
                productName = d.productName,
                serialNumber = runCatching { d.serialNumber }.getOrNull(),
                driverType = driver.javaClass.simpleName.removeSuffix("SerialDriver"),
            )
        }

    fun hasPermission(deviceId: Int): Boolean = findDevice(deviceId)?.let(usbManager::hasPermission) ?: false

    /** Asks the user for access to the device; resumes with the answer [UsbPermissionReceiver] routes back. */
    suspend fun requestPermission(deviceId: Int): Boolean {
        val device = findDevice(deviceId) ?: return false
        if (usbManager.hasPermission(device)) return true
        return suspendCancellableCoroutine { cont ->
            pendingPermissionCallbacks[deviceId] = PermissionCallback(cont)
            cont.invokeOnCancellation { pendingPermissionCallbacks.remove(deviceId) }
            val intent = Intent(ACTION_USB_PERMISSION).setPackage(context.packageName)
            val flags = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) PendingIntent.FLAG_MUTABLE else 0
            usbManager.requestPermission(device, PendingIntent.getBroadcast(context, 0, intent, flags))
        }
    }

    /** Opens the device's first port at [baudRate], 8N1, and starts reading it into the buffer. */
    fun connect(
        deviceId: Int,
        baudRate: Int = 115200,
    ): Boolean {
        disconnect()
        val device = findDevice(deviceId) ?: return false.also { Log.w(TAG, "USB device $deviceId not found") }
        if (!usbManager.hasPermission(device)) {
            Log.w(TAG, "No permission for USB device $deviceId")
            return false
        }
        val newPort = UsbSerialProber.getDefaultProber().probeDevice(device).ports.first()
        val newConnection = usbManager.openDevice(device) ?: return false
        return try {
            newPort.open(newConnection)
            newPort.setParameters(baudRate, UsbSerialPort.DATABITS_8, UsbSerialPort.STOPBITS_1, UsbSerialPort.PARITY_NONE)
            clearReadBuffer()
            port = newPort
            connection = newConnection
            connectedDeviceId = deviceId
            ioManager = SerialInputOutputManager(newPort, Reader(newPort)).also { it.start() }
            Log.d(TAG, "Connected to USB device $deviceId at $baudRate baud")
            true
        } catch (e: Exception) {
            Log.e(TAG, "Failed to open USB device $deviceId", e)
            runCatching { newPort.close() }
            false
        }
    }

    private inner class Reader(
        private val owner: UsbSerialPort,
    ) : SerialInputOutputManager.Listener {
        override fun onNewData(data: ByteArray) {
            synchronized(lock) {
                readBuffer += data
                lock.notifyAll()
            }
            // A frame may come in pieces: the PIN is looked for in this piece after the last bytes of the one before.
            val bytes = pinTail + data
            pinTail = bytes.takeLast(6).toByteArray()
            if (!rawMode) onBluetoothPin?.let { callback -> findBluetoothPin(bytes)?.let(callback) }
        }

        override fun onRunError(e: Exception) {
            Log.w(TAG, "USB read stopped: ${e.message}")
            if (port === owner) handleDisconnect()
        }
    }

    fun disconnect() {
        val p = port ?: return
        port = null
        connectedDeviceId = null
        connection = null
        ioManager?.stop()
        ioManager = null
        runCatching { p.close() }
        synchronized(lock) { lock.notifyAll() }
    }

    /** The device went away under an open port: close it. Listeners hear of the detach from [UsbEventReceiver]. */
    internal fun handleDisconnect() {
        Log.d(TAG, "USB device $connectedDeviceId disconnected")
        disconnect()
    }

    val isConnected: Boolean get() = port != null

    /** Writes [data]; returns the count written, or -1 when no port is open or the write fails. */
    fun write(data: ByteArray): Int {
        val p = port ?: return -1
        return try {
            p.write(data, WRITE_TIMEOUT_MS)
            data.size
        } catch (e: Exception) {
            Log.e(TAG, "USB write failed", e)
            -1
        }
    }

    /** Takes whatever has arrived, without waiting. */
    fun read(): ByteArray =
        synchronized(lock) {
            readBuffer.also { readBuffer = ByteArray(0) }
        }

    /** Waits up to [timeoutMs] for data and moves as much as fits into [buffer]; returns the count. */
    fun readBlocking(
        buffer: ByteArray,
        timeoutMs: Int,
    ): Int =
        synchronized(lock) {
            val deadline = System.currentTimeMillis() + timeoutMs
            while (readBuffer.isEmpty() && port != null) {
                val left = deadline - System.currentTimeMillis()
                if (left <= 0) break
                lock.wait(left)
            }
            val n = minOf(buffer.size, readBuffer.size)
            readBuffer.copyInto(buffer, 0, 0, n)
            readBuffer = readBuffer.copyOfRange(n, readBuffer.size)
            n
        }

    /** Waits [timeoutMs], then drops everything received. */
    fun drain(timeoutMs: Int) {
        Thread.sleep(timeoutMs.toLong())
        clearReadBuffer()
    }

    fun clearReadBuffer() {
        synchronized(lock) { readBuffer = ByteArray(0) }
    }

    /** Raw mode: bytes are passed through untouched, with no KISS frames looked for (flashing). */
    fun enableRawMode(clearBuffer: Boolean = true) {
        rawMode = true
        if (clearBuffer) clearReadBuffer()
    }

    fun disableRawMode() {
        rawMode = false
    }

    fun setDtrRts(
        dtr: Boolean,
        rts: Boolean,
    ) {
        val p = port ?: return
        p.setDTR(dtr)
        p.setRTS(rts)
    }

    /** Called with the PIN an RNode shows while it pairs over Bluetooth (KISS command 0x62). */
    fun setOnBluetoothPinReceivedKotlin(callback: ((String) -> Unit)?) {
        onBluetoothPin = callback
    }

    /**
     * Opens the device as a pair of streams, apart from the bridge's own port. [device] is looked
     * up by [deviceId] when null; data bits and stop bits default to 8N1.
     */
    fun openSerialStreams(
        context: Context?,
        device: UsbDevice?,
        deviceId: Int,
        baudRate: Int,
        dataBits: Int?,
        stopBits: Int?,
    ): Pair<InputStream, OutputStream> {
        val usb = device ?: findDevice(deviceId) ?: throw java.io.IOException("USB device $deviceId not found")
        if (!usbManager.hasPermission(usb)) throw SecurityException("No permission for USB device $deviceId")
        val serial = UsbSerialProber.getDefaultProber().probeDevice(usb).ports.first()
        val conn = usbManager.openDevice(usb) ?: throw java.io.IOException("Cannot open USB device $deviceId")
        try {
            serial.open(conn)
            serial.setParameters(baudRate, dataBits ?: UsbSerialPort.DATABITS_8, stopBits ?: UsbSerialPort.STOPBITS_1, UsbSerialPort.PARITY_NONE)
        } catch (e: Exception) {
            runCatching { serial.close() }
            runCatching { conn.close() }
            throw e
        }
        val input = PipedInputStream(STREAM_BUFFER_SIZE)
        val manager = SerialInputOutputManager(serial, SerialStreamListener(PipedOutputStream(input)))
        manager.start()
        return input to SerialOutputStream(serial, manager, conn)
    }

    companion object {
        private const val TAG = "Columba:USBBridge"
        private const val ACTION_USB_PERMISSION = "network.columba.app.USB_PERMISSION"
        private const val WRITE_TIMEOUT_MS = 1000
        private const val STREAM_BUFFER_SIZE = 16384

        /** Vendors of the USB serial chips RNode boards carry (FTDI, CP210x, CH34x, PL2303, Espressif, Adafruit, Nordic, RAK). */
        val SUPPORTED_VIDS = setOf(0x0403, 0x10C4, 0x1A86, 0x067B, 0x303A, 0x239A, 0x1915, 0x2886)

        @Volatile private var instance: KotlinUSBBridge? = null

        @JvmStatic
        fun getInstance(context: Context): KotlinUSBBridge =
            synchronized(this) {
                val app = context.applicationContext
                instance?.takeIf { it.context === app } ?: KotlinUSBBridge(app).also { instance = it }
            }

        /** Finds a KISS Bluetooth-PIN frame (FEND 0x62 four PIN bytes FEND) and gives the PIN as six digits. */
        internal fun findBluetoothPin(data: ByteArray): String? {
            for (i in 0..data.size - 7) {
                if (data[i] == KISSCodec.FEND && data[i + 1] == 0x62.toByte() && data[i + 6] == KISSCodec.FEND) {
                    var pin = 0L
                    for (k in 2..5) pin = (pin shl 8) or (data[i + k].toLong() and 0xFF)
                    return "%06d".format(pin)
                }
            }
            return null
        }
    }
}
