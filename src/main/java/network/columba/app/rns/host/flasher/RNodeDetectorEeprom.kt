package network.columba.app.rns.host.flasher

import android.util.Log
import kotlinx.coroutines.delay

private suspend fun RNodeDetector.wipeEeprom(): Boolean {
    Log.i("Columba:RNodeDetector", "Sending EEPROM wipe command")
    val wipeData = byteArrayOf(0xF8.toByte())
    val wipeFrame = KISSCodec.createFrame(0x59.toByte(), wipeData)
    val written = usbBridge.write(wipeFrame)

    // Success only means the bridge reported writing bytes; no reply from the device is read.
    return if (written > 0) {
        Log.d("Columba:RNodeDetector", "EEPROM wipe command sent successfully")
        true
    } else {
        Log.e("Columba:RNodeDetector", "Failed to send EEPROM wipe command")
        false
    }
}

private suspend fun RNodeDetector.writeEeprom(address: Int, value: Byte): Boolean {
    Log.v("Columba:RNodeDetector", "Writing EEPROM: addr=0x${address.toString(16)}, value=0x${(value.toInt() and 0xFF).toString(16)}")

    // Only the low 8 bits of address are sent, so 0x1A5 goes out as 0xA5.
    val writeData = byteArrayOf(
        address.toByte(),
        value,
    )
    val writeFrame = KISSCodec.createFrame(0x52.toByte(), writeData)
    val written = usbBridge.write(writeFrame)

    return if (written > 0) {
        // The pause runs only after a successful write.
        delay(85L)
        true
    } else {
        false
    }
}

/**
 * Writes the device information block of an unprovisioned RNode: product, model, hardware
 * revision, serial, date of making, their MD5 checksum, and the info lock byte. No signature is
 * written, so the firmware reports the device as unsigned.
 */
internal suspend fun RNodeDetector.provisionEeprom(
    board: RNodeBoard,
    band: FrequencyBand,
): Boolean {
    if (!wipeEeprom()) return false
    // The wipe takes the firmware a moment; it resets afterwards on its own on some boards.
    delay(1000L)
    val product = board.productCode
    val model = ((if (board == RNodeBoard.RNODE) 0xA0 else product.toInt() and 0xF0) or (if (band == FrequencyBand.BAND_433) 0x04 else 0x09)).toByte()
    val serial = java.nio.ByteBuffer.allocate(4).putInt((System.nanoTime() and 0x7FFFFFFF).toInt()).array()
    val made = java.nio.ByteBuffer.allocate(4).putInt((System.currentTimeMillis() / 1000).toInt()).array()
    val info = byteArrayOf(product, model, 0x01) + serial + made
    val checksum = java.security.MessageDigest.getInstance("MD5").digest(info)
    val block = info + checksum
    for ((address, value) in block.withIndex()) {
        if (!writeEeprom(address, value)) return false
    }
    return writeEeprom(0x9B, 0x73)
}
