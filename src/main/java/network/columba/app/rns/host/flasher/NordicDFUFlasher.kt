/*
 * Carries out a legacy serial DFU upload through the USB bridge, one step per method. enterDfuMode
 * sends the board to its bootloader by opening and closing the port at 1200 baud.
 * findBootloaderDevice polls USB for a known bootloader product id, and connectWithRetry opens
 * that device. parseFirmwareZip extracts the image and init packet, and dfuSendImage sends the
 * start, init, data and stop packets. Each packet goes through sendPacket: an HCI header and CRC,
 * SLIP encoding, then a wait for the next sequence number back. The sequence counter is instance
 * state, so one flasher handles one upload at a time.
 */
package network.columba.app.rns.host.flasher

import android.util.Log
import java.io.ByteArrayOutputStream
import java.io.InputStream
import java.nio.ByteBuffer
import java.nio.ByteOrder
import java.util.zip.ZipInputStream
import kotlinx.coroutines.delay
import kotlinx.coroutines.withTimeoutOrNull
import kotlinx.serialization.json.Json
import network.columba.app.rns.host.R
import network.columba.app.rns.host.usb.KotlinUSBBridge

/**
 * Flashes nRF52 RNodes through their serial DFU bootloader (the legacy HCI/SLIP protocol):
 * start packet, init packet, the image in 512-byte data packets, stop packet; each packet waits
 * for the bootloader's acknowledgement.
 */
class NordicDFUFlasher(
    internal val usbBridge: KotlinUSBBridge,
) {
    /**
     * During dfuSendImage, percent runs from 17 to 100.
     */
    interface ProgressCallback {
        fun onProgress(
            percent: Int,
            message: FlashText,
        )

        fun onError(error: FlashText)

        fun onComplete()
    }

    internal class FirmwareData(
        val firmware: ByteArray,
        val initPacket: ByteArray,
    )

    /**
     * HCI sequence number of the next packet, cycling from 0 to 7 and reset to 0 at the start of
     * each image.
     */
    private var sequence = 0

    /** Reads manifest.json and the application's .bin and .dat; null when any is missing or the CRC does not match. */
    internal fun parseFirmwareZip(stream: InputStream): FirmwareData? {
        // Every non-directory entry is read whole into memory, keyed by its path in the zip.
        val files = mutableMapOf<String, ByteArray>()
        try {
            ZipInputStream(stream).use { zip ->
                while (true) {
                    val entry = zip.nextEntry ?: break
                    if (!entry.isDirectory) files[entry.name] = zip.readBytes()
                }
            }
        } catch (e: Exception) {
            Log.w(LOG_TAG, "Unreadable firmware zip", e)
            return null
        }
        // Unknown manifest keys are ignored. Unparsable JSON, a missing manifest.json or an absent
        // manifest object all give null.
        val manifest =
            files["manifest.json"]?.let {
                runCatching { json.decodeFromString(FirmwareManifest.serializer(), it.decodeToString()) }.getOrNull()
            }?.manifest ?: return null
        val app = manifest.application ?: return null
        // binFile and datFile name entries in the zip; a name that is not present there gives
        // null.
        val firmware = app.binFile?.let(files::get) ?: return null
        val init = app.datFile?.let(files::get) ?: return null
        // The CRC comparison runs only when the manifest carries firmwareCrc16.
        val expectedCrc = app.initPacketData?.firmwareCrc16
        if (expectedCrc != null && expectedCrc != CRC16.calculate(firmware)) {
            Log.w(LOG_TAG, "Firmware CRC mismatch: package says $expectedCrc")
            return null
        }
        return FirmwareData(firmware, init)
    }

    /** The 1200-baud touch: opening and closing the port at 1200 baud sends the board into its bootloader. */
    internal suspend fun enterDfuMode(deviceId: Int): Boolean {
        // Opening at 1200 baud is the trigger, so a port that fails to open means no reset was
        // sent.
        if (!usbBridge.connect(deviceId, baudRate = 1200)) return false
        delay(100)
        usbBridge.disconnect()
        // Gives the board time to leave USB and come back as its bootloader before any polling
        // starts.
        delay(DFU_ENTER_WAIT_MS)
        return true
    }

    /** Waits for a bootloader to appear on USB; returns its device id. */
    internal suspend fun findBootloaderDevice(previousDeviceId: Int): Int? =
        withTimeoutOrNull(BOOTLOADER_WAIT_MS) {
            while (true) {
                // Polls every 250 ms for up to 15 s. The first device with a listed product id
                // wins; previousDeviceId is only used in the log message.
                usbBridge.getConnectedUsbDevices().firstOrNull { it.productId in NRF52_BOOTLOADER_PIDS }?.let { return@withTimeoutOrNull it.deviceId }
                delay(250)
            }
            @Suppress("UNREACHABLE_CODE")
            null
        }.also { if (it == null) Log.w(LOG_TAG, "No bootloader appeared after device $previousDeviceId") }

    internal suspend fun connectWithRetry(
        deviceId: Int,
        baudRate: Int,
    ): Boolean {
        // Makes up to five attempts, 500 ms apart.
        repeat(CONNECT_ATTEMPTS) { attempt ->
            if (usbBridge.connect(deviceId, baudRate)) return true
            Log.d(LOG_TAG, "Bootloader connect attempt ${attempt + 1} failed")
            delay(500)
        }
        return false
    }

    internal suspend fun dfuSendImage(
        firmware: ByteArray,
        initPacket: ByteArray,
        progressCallback: ProgressCallback,
    ): Boolean {
        // Restarting the sequence and dropping buffered bytes keeps an old reply from matching the
        // new start packet.
        sequence = 0
        usbBridge.clearReadBuffer()
        // The start packet is five little-endian words: type 3, mode 4, two zero sizes, then the
        // image length.
        val start = words(DFU_START_PACKET, MODE_APPLICATION, 0, 0, firmware.size)
        if (!sendPacket(start)) {
            progressCallback.onError(flashText(R.string.nordic_start_packet_failed))
            return false
        }
        // The bootloader erases the pages the image will take before it answers the next packet.
        delay(minOf(ERASE_WAIT_PER_PAGE_MS * ((firmware.size + PAGE_SIZE - 1) / PAGE_SIZE), MAX_ERASE_WAIT_MS))
        // The erase wait before this step is 90 ms per 4096-byte page, rounded up and capped at 10
        // s. A 100000-byte image is 25 pages, so it waits 2250 ms.
        progressCallback.onProgress(17, flashText(R.string.nordic_sending_init))
        // The init packet is type word 1, then the .dat contents, then two zero bytes.
        if (!sendPacket(words(DFU_INIT_PACKET) + initPacket + byteArrayOf(0, 0))) {
            progressCallback.onError(flashText(R.string.nordic_init_packet_failed))
            return false
        }
        progressCallback.onProgress(20, flashText(R.string.nordic_sending_firmware))
        // Ceiling division: a 100000-byte image makes 196 chunks, and the last one holds 160
        // bytes.
        val chunks = (firmware.size + DATA_CHUNK - 1) / DATA_CHUNK
        for (i in 0 until chunks) {
            val chunk = firmware.copyOfRange(i * DATA_CHUNK, minOf(firmware.size, (i + 1) * DATA_CHUNK))
            if (!sendPacket(words(DFU_DATA_PACKET) + chunk)) {
                progressCallback.onError(flashText(R.string.nordic_firmware_data_failed))
                return false
            }
            // The data phase spans 20 to 95 percent. For chunk 98 of 196, 98*75/196 = 37 with
            // integer division, so it reports 57, and the message shows 50.
            val percent = 20 + (i + 1) * 75 / chunks
            progressCallback.onProgress(percent, flashText(R.string.nordic_sending_firmware_progress, (i + 1) * 100 / chunks))
        }
        // The stop packet is just type word 5.
        if (!sendPacket(words(DFU_STOP_DATA_PACKET))) {
            progressCallback.onError(flashText(R.string.nordic_firmware_data_failed))
            return false
        }
        // Reaches 100 only after the stop packet is acknowledged.
        progressCallback.onProgress(100, flashText(R.string.nordic_flash_complete))
        return true
    }

    /** Sends one HCI packet and waits for the acknowledgement of its sequence number. */
    private suspend fun sendPacket(payload: ByteArray): Boolean {
        // The expected acknowledgement is the sequence plus one, mod 8. The counter advances
        // before the write, so a failed packet still uses up its number.
        val seq = sequence
        val ackExpected = (seq + 1) % 8
        sequence = ackExpected
        val written = usbBridge.write(slip(hciPacket(seq, payload)))
        // A write count of zero or less gives up without waiting.
        if (written <= 0) return false
        return withTimeoutOrNull(ACK_TIMEOUT_MS) {
            // A fresh parser for each packet means partial bytes from an earlier wait are not
            // carried over.
            val parser = KISSFrameParser()
            val buffer = ByteArray(64)
            while (true) {
                // Reads block for up to 100 ms each. The 5 ms delay is a suspension point, where
                // the surrounding timeout can take effect.
                val n = usbBridge.readBlocking(buffer, 100)
                if (n <= 0) {
                    delay(5)
                    continue
                }
                // An acknowledgement is a SLIP frame whose header carries the next sequence number.
                for (frame in parser.processBytes(buffer.copyOf(n))) {
                    // The parser treats the first unescaped byte as the command, which here is HCI
                    // header byte 0; bits 3-5 hold the acknowledgement number. For example, reply
                    // header 0x08 gives (0x08 shr 3) and 7 = 1, and the mask also drops the Byte's
                    // sign extension.
                    val ack = (frame.command.toInt() shr 3) and 0x07
                    if (ack == ackExpected) return@withTimeoutOrNull true
                }
            }
            @Suppress("UNREACHABLE_CODE")
            false
        } ?: false.also { Log.w(LOG_TAG, "No acknowledgement for packet $seq") }
    }

    companion object {
        private const val LOG_TAG = "Columba:NordicDFU"

        /** USB product ids of nRF52 serial bootloaders (Adafruit-style, as RAK and RNode boards carry). */
        val NRF52_BOOTLOADER_PIDS = setOf(0x0029, 0x002A, 0x0071, 0x00B3)

        private const val DFU_INIT_PACKET = 1
        private const val DFU_START_PACKET = 3
        private const val DFU_DATA_PACKET = 4
        private const val DFU_STOP_DATA_PACKET = 5
        private const val MODE_APPLICATION = 4
        /**
         * Packet type, placed in the low nibble of header byte 1.
         */
        private const val HCI_PACKET_TYPE = 14
        /**
         * Each data packet carries 4 bytes of type word plus 512 bytes of image, a 516-byte
         * payload, within the 12-bit length field.
         */
        private const val DATA_CHUNK = 512
        private const val PAGE_SIZE = 4096
        private const val ERASE_WAIT_PER_PAGE_MS = 90L
        private const val MAX_ERASE_WAIT_MS = 10_000L
        private const val ACK_TIMEOUT_MS = 5_000L
        private const val DFU_ENTER_WAIT_MS = 1_500L
        private const val BOOTLOADER_WAIT_MS = 15_000L
        private const val CONNECT_ATTEMPTS = 5
        private val json = Json { ignoreUnknownKeys = true }

        /**
         * Packs each Int as four little-endian bytes, so words(3) is 03 00 00 00.
         */
        private fun words(vararg values: Int): ByteArray =
            ByteBuffer.allocate(values.size * 4).order(ByteOrder.LITTLE_ENDIAN).apply { values.forEach(::putInt) }.array()

        /** Header (sequence, acknowledgement, integrity and reliable flags, type, length, header checksum), payload, CRC-16. */
        internal fun hciPacket(
            seq: Int,
            payload: ByteArray,
        ): ByteArray {
            // Sequence goes in bits 0-2, acknowledgement (sequence + 1, mod 8) in bits 3-5, and
            // flags 0x40 and 0x80 are set. For seq 2: 0x02 | 0x18 | 0xC0 = 0xDA.
            val b0 = seq or (((seq + 1) % 8) shl 3) or 0x40 or 0x80
            // The length is split: its low 4 bits go into byte 1's high nibble and the next 8 bits
            // into byte 2. A 516-byte payload (0x204) gives b1 = 0x4E and b2 = 0x20.
            val b1 = HCI_PACKET_TYPE or ((payload.size and 0x0F) shl 4)
            val b2 = (payload.size shr 4) and 0xFF
            // Makes the four header bytes sum to 0 mod 256. For 0xDA + 0x4E + 0x20 = 0x148, b3 is
            // 0xB8.
            val b3 = (-(b0 + b1 + b2)) and 0xFF
            val packet = byteArrayOf(b0.toByte(), b1.toByte(), b2.toByte(), b3.toByte()) + payload
            return CRC16.appendCrc(packet.toList()).toByteArray()
        }

        /**
         * The same byte stuffing as KISSCodec.createFrame but with no command byte, which is why
         * the parser later reports HCI header byte 0 as the command.
         */
        internal fun slip(data: ByteArray): ByteArray {
            val out = ByteArrayOutputStream(data.size + 8)
            out.write(0xC0)
            for (b in data) {
                when (b) {
                    0xC0.toByte() -> out.write(byteArrayOf(0xDB.toByte(), 0xDC.toByte()))
                    0xDB.toByte() -> out.write(byteArrayOf(0xDB.toByte(), 0xDD.toByte()))
                    else -> out.write(b.toInt())
                }
            }
            out.write(0xC0)
            return out.toByteArray()
        }
    }
}
