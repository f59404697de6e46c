package network.columba.app.rns.host.flasher

import android.content.Context
import android.hardware.usb.UsbConfiguration
import android.hardware.usb.UsbConstants
import android.hardware.usb.UsbEndpoint
import android.hardware.usb.UsbInterface
import android.os.Parcelable
import android.hardware.usb.UsbDevice
import android.hardware.usb.UsbDeviceConnection
import android.hardware.usb.UsbManager
import android.hardware.usb.UsbRequest
import java.io.ByteArrayOutputStream
import java.io.PipedInputStream
import java.io.PipedOutputStream
import java.util.concurrent.CopyOnWriteArrayList
import network.columba.app.rns.host.usb.KotlinUSBBridge
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadow.api.Shadow
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadows.ShadowUsbDeviceConnection
import org.robolectric.shadows.ShadowUsbManager
import org.robolectric.util.ReflectionHelpers
import org.robolectric.util.ReflectionHelpers.ClassParameter

/**
 * The far end of a USB serial port for tests: an RNode that answers KISS commands, and the nRF52
 * serial DFU bootloader that acknowledges HCI packets and keeps the image it receives. It follows
 * every connection the bridge opens, and with [RecordingUsbManager] as a shadow every port the app
 * opens apart from the bridge's own.
 */
class StandInRNode(
    context: Context,
    private val bridge: KotlinUSBBridge,
    productId: Int = 0x0071,
    private val product: Byte = 0x10,
    private val platform: Byte = 0x70,
    /** The PIN it sends (KISS 0x62, four bytes) when put into Bluetooth pairing mode; none if null. */
    private val bluetoothPin: ByteArray? = null,
    /** A Pyxis: the firmware version it names in its answer to VERSION. */
    private val pyxisVersion: String? = null,
) {
    val device: UsbDevice = Shadow.newInstanceOf(UsbDevice::class.java)

    /** The RNode's EEPROM; a provisioned 868 MHz board unless a test wipes it. */
    val eeprom = ByteArray(0xA8).also {
        it[0] = product
        it[1] = 0xA9.toByte()
        it[0x9B] = 0x73
    }
    val kissFrames = CopyOnWriteArrayList<KISSFrame>()
    val dfuPayloads = CopyOnWriteArrayList<ByteArray>()
    private val watcher: Thread

    init {
        ReflectionHelpers.setField(device, "mName", "/dev/bus/usb/001/007")
        ReflectionHelpers.setField(device, "mVendorId", 0x239A)
        ReflectionHelpers.setField(device, "mProductId", productId)
        ReflectionHelpers.setField(device, "mConfigurations", arrayOf<UsbConfiguration>())
        val data = Shadow.newInstanceOf(UsbInterface::class.java)
        val endpoints = listOf(0x81, 0x01).map { address ->
            ReflectionHelpers.callConstructor(
                UsbEndpoint::class.java,
                ClassParameter.from(Int::class.java, address),
                ClassParameter.from(Int::class.java, UsbConstants.USB_ENDPOINT_XFER_BULK),
                ClassParameter.from(Int::class.java, 64),
                ClassParameter.from(Int::class.java, 0),
            )
        }
        ReflectionHelpers.setField(data, "mEndpoints", endpoints.toTypedArray<Parcelable>())
        ReflectionHelpers.setField(device, "mInterfaces", arrayOf(data))
        shadowOf(context.getSystemService(Context.USB_SERVICE) as UsbManager).addOrUpdateUsbDevice(device, true)
        val openedBefore = RecordingUsbManager.opened.size
        watcher =
            Thread {
                val served = mutableSetOf<UsbDeviceConnection>()
                while (!Thread.currentThread().isInterrupted) {
                    // Served once its interface is claimed: the port is open then.
                    (listOfNotNull(bridge.connection) + RecordingUsbManager.opened.drop(openedBefore))
                        .filter { ReflectionHelpers.getField<Any?>(shadowOf(it), "outgoingDataPipedInputStream") != null && served.add(it) }
                        .forEach { conn -> Thread { serve(conn) }.apply { isDaemon = true }.start() }
                    try {
                        Thread.sleep(2)
                    } catch (_: InterruptedException) {
                        break
                    }
                }
            }.apply {
                isDaemon = true
                start()
            }
    }

    /** The image the bootloader received, from its data packets. */
    val receivedImage: ByteArray
        get() = ByteArrayOutputStream().apply { dfuPayloads.filter { it[0].toInt() == 4 }.forEach { write(it, 4, it.size - 4) } }.toByteArray()

    fun stop() = watcher.interrupt()

    private fun serve(conn: UsbDeviceConnection) {
        val shadow = shadowOf(conn)
        val parser = KISSFrameParser()
        val buffer = ByteArray(4096)
        try {
            shadow.outgoingDataStream
            val input = ReflectionHelpers.getField<PipedInputStream>(shadow, "outgoingDataPipedInputStream")
            while (true) {
                // Polled: a piped stream wakes a waiting reader only once a second.
                if (input.available() == 0) {
                    Thread.sleep(1)
                    continue
                }
                val bytes = buffer.copyOf(input.read(buffer, 0, minOf(buffer.size, input.available())))
                if (pyxisVersion != null && "VERSION" in String(bytes, Charsets.ISO_8859_1)) reply(shadow, "Pyxis v$pyxisVersion\r\n".toByteArray())
                for (frame in parser.processBytes(bytes)) {
                    val header = frame.command.toInt() and 0xFF
                    if (header and 0xC0 == 0xC0 && frame.data.size >= 5) {
                        val packet = byteArrayOf(frame.command) + frame.data
                        val body = packet.copyOf(packet.size - 2)
                        val crc = (packet[packet.size - 2].toInt() and 0xFF) or ((packet[packet.size - 1].toInt() and 0xFF) shl 8)
                        if (CRC16.calculate(body) != crc) continue
                        dfuPayloads += body.copyOfRange(4, body.size)
                        val ack = ((header and 0x07) + 1) % 8
                        reply(shadow, NordicDFUFlasher.slip(byteArrayOf((ack shl 3).toByte(), 0, 0, 0)))
                    } else if (frame.command == 0.toByte() && frame.data.size >= 7) {
                        romAnswer(byteArrayOf(frame.command) + frame.data)?.let { reply(shadow, NordicDFUFlasher.slip(it)) }
                    } else {
                        kissFrames += frame
                        if (frame.command == 0x46.toByte() && frame.data.firstOrNull() == 2.toByte()) bluetoothPin?.let { reply(shadow, KISSCodec.createFrame(0x62, it)) }
                        answer(frame)?.let { reply(shadow, KISSCodec.createFrame(frame.command, it)) }
                    }
                }
            }
        } catch (_: Exception) {
        }
    }

    /** Hands [data] to the host's pending USB request, and wakes its reader at once. */
    private fun reply(
        shadow: ShadowUsbDeviceConnection,
        data: ByteArray,
    ) {
        shadow.writeIncomingData(data)
        val listener = ReflectionHelpers.getField<Any>(shadow, "dataListener")
        val request = ReflectionHelpers.callInstanceMethod<UsbRequest>(listener, "getUsbRequest")
        ReflectionHelpers.getField<PipedOutputStream>(Shadow.extract<Any>(request), "incomingDataPipedOutputStream").flush()
    }

    /** What the ESP32 ROM bootloader wrote to flash, by address. */
    val espFlash = java.util.TreeMap<Int, Byte>()
    private var flashOffset = 0

    /** The ESP32 ROM loader: header (direction, command, size, value), then status and error bytes. */
    private fun romAnswer(packet: ByteArray): ByteArray? {
        val command = packet[1].toInt()
        val data = packet.copyOfRange(8, packet.size)
        fun word(i: Int) = java.nio.ByteBuffer.wrap(data, i * 4, 4).order(java.nio.ByteOrder.LITTLE_ENDIAN).int
        var body = byteArrayOf(0, 0)
        when (command) {
            0x02 -> flashOffset = word(3)
            0x03 -> {
                val size = word(0)
                val block = data.copyOfRange(16, 16 + size)
                val checksum = block.fold(0xEF) { acc, b -> acc xor (b.toInt() and 0xFF) }
                if (checksum != java.nio.ByteBuffer.wrap(packet, 4, 4).order(java.nio.ByteOrder.LITTLE_ENDIAN).int) body = byteArrayOf(1, 7)
                block.forEachIndexed { i, b -> espFlash[flashOffset + word(1) * size + i] = b }
            }
            0x13 -> {
                val region = ByteArray(word(1)) { espFlash[word(0) + it] ?: 0xFF.toByte() }
                val md5 = java.security.MessageDigest.getInstance("MD5").digest(region).joinToString("") { "%02x".format(it) }
                body = md5.toByteArray() + byteArrayOf(0, 0)
            }
        }
        return byteArrayOf(1, command.toByte(), body.size.toByte(), 0, 0, 0, 0, 0) + body
    }

    private fun answer(frame: KISSFrame): ByteArray? =
        when (frame.command.toInt()) {
            0x08 -> byteArrayOf(0x46)
            0x50 -> byteArrayOf(1, 82)
            0x48 -> byteArrayOf(platform)
            0x47 -> byteArrayOf(product)
            0x51 -> eeprom.copyOf()
            0x52 -> null.also { eeprom[frame.data[0].toInt() and 0xFF] = frame.data[1] }
            0x59 -> null.also { eeprom.fill(0xFF.toByte()) }
            else -> null
        }
}

/** Keeps each connection the app opens to a USB device, for [StandInRNode] to serve. */
@Implements(UsbManager::class)
class RecordingUsbManager : ShadowUsbManager() {
    @Implementation
    override fun openDevice(device: UsbDevice?): UsbDeviceConnection? = super.openDevice(device)?.also { opened += it }

    companion object {
        val opened = CopyOnWriteArrayList<UsbDeviceConnection>()
    }
}
