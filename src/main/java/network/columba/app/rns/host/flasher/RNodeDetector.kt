/*
 * Speaks KISS over the shared USB bridge to an RNode whose port the caller has already opened;
 * nothing here connects or disconnects. getDeviceInfo first checks that the device answers as an
 * RNode. It then asks for the firmware version, the platform, the board code and the EEPROM, in
 * that order, and folds the four replies into one RNodeDeviceInfo. Each radio setter encodes a
 * single value, frames it with KISSCodec under its command byte, and writes it through
 * setParameter, which pauses after every successful write.
 */
package network.columba.app.rns.host.flasher

import android.util.Log
import java.nio.ByteBuffer
import kotlinx.coroutines.delay
import network.columba.app.rns.host.usb.KotlinUSBBridge

/** Talks KISS to an RNode on the bridge's open port: identifies it and sets its radio. */
class RNodeDetector(
    internal val usbBridge: KotlinUSBBridge,
) {
    internal val frameParser = KISSFrameParser()

    @Suppress("PropertyName")
    internal val TAG = "Columba:RNodeDetector"

    /** Reads firmware version, platform, board and EEPROM; null when the device does not answer as an RNode. */
    suspend fun getDeviceInfo(): RNodeDeviceInfo? {
        // A device that fails the RNode check gets no further commands, and the result is null.
        if (!isRNode()) return null
        val version = sendCommandAndWait(CMD_FW_VERSION, byteArrayOf(0))
        val platform = sendCommandAndWait(CMD_PLATFORM, byteArrayOf(0))?.firstOrNull()
        val boardCode = sendCommandAndWait(CMD_BOARD, byteArrayOf(0))?.firstOrNull()
        val eeprom = sendCommandAndWait(CMD_ROM_READ, byteArrayOf(0))
        // The EEPROM product byte wins, then the board reply, then 0; for example, with no EEPROM
        // reply and a board reply of 0xD0, product becomes 0xD0.
        val product = eeprom?.getOrNull(ADDR_PRODUCT) ?: boardCode ?: 0
        // The board comes from the board reply first and falls back to the product byte only when
        // that reply maps to UNKNOWN: reply 0x99 with EEPROM product 0xE0 gives TBEAM. A version
        // reply of [1, 5] becomes "1.05", and a reply shorter than two bytes gives null. The
        // device counts as provisioned only when the byte at ADDR_INFO_LOCK equals INFO_LOCK_BYTE.
        val info =
            RNodeDeviceInfo(
                board = RNodeBoard.fromProductCode(boardCode ?: product).let { if (it == RNodeBoard.UNKNOWN) RNodeBoard.fromProductCode(product) else it },
                platform = platform?.let(RNodePlatform::fromCode) ?: RNodePlatform.UNKNOWN,
                product = product,
                model = eeprom?.getOrNull(ADDR_MODEL) ?: 0,
                firmwareVersion = version?.takeIf { it.size >= 2 }?.let { "${it[0].toInt() and 0xFF}.${"%02d".format(it[1].toInt() and 0xFF)}" },
                isProvisioned = eeprom?.getOrNull(ADDR_INFO_LOCK) == INFO_LOCK_BYTE,
            )
        Log.d(TAG, "Detected $info")
        return info
    }

    private suspend fun setParameter(
        command: Byte,
        value: ByteArray,
    ): Boolean {
        // A write counts as sent when it reports more than zero bytes, and only a sent frame waits
        // PARAMETER_DELAY_MS. Consecutive setters therefore reach the device spaced at least that
        // far apart.
        val ok = usbBridge.write(KISSCodec.createFrame(command, value)) > 0
        if (ok) delay(PARAMETER_DELAY_MS)
        return ok
    }

    /**
     * ByteBuffer is big-endian, so 868000000 Hz goes out as four bytes, most significant first;
     * bandwidth is encoded the same way.
     */
    internal suspend fun setRadioFrequency(hz: Int) = setParameter(0x01, ByteBuffer.allocate(4).putInt(hz).array())

    internal suspend fun setRadioBandwidth(hz: Int) = setParameter(0x02, ByteBuffer.allocate(4).putInt(hz).array())

    /**
     * toByte keeps only the low 8 bits, so a value of 17 becomes 0x11 and anything outside
     * -128..127 wraps around.
     */
    internal suspend fun setRadioTxPower(dbm: Int) = setParameter(0x03, byteArrayOf(dbm.toByte()))

    internal suspend fun setRadioSpreadingFactor(sf: Int) = setParameter(0x04, byteArrayOf(sf.toByte()))

    internal suspend fun setRadioCodingRate(cr: Int) = setParameter(0x05, byteArrayOf(cr.toByte()))

    internal suspend fun saveConfig() = setParameter(0x53, byteArrayOf(0))

    private companion object {
        const val CMD_BOARD: Byte = 0x47
        const val CMD_PLATFORM: Byte = 0x48
        const val CMD_FW_VERSION: Byte = 0x50
        const val CMD_ROM_READ: Byte = 0x51
        const val ADDR_PRODUCT = 0x00
        const val ADDR_MODEL = 0x01
        const val ADDR_INFO_LOCK = 0x9B
        const val INFO_LOCK_BYTE: Byte = 0x73
        const val PARAMETER_DELAY_MS = 100L
    }
}
