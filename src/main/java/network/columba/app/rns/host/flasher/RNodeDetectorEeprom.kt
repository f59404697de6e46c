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
