package network.columba.app.rns.host.flasher

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Enable Transport (TNC) mode on the RNode device.
 *
 * Applies the radio parameters, turns the radio on, saves the configuration
 * to EEPROM and resets the device.
 */
internal suspend fun RNodeDetector.enableTncMode(
    band: FrequencyBand,
    frequency: Int?,
    bandwidth: Int,
    txPower: Int,
    spreadingFactor: Int,
    codingRate: Int,
): Boolean = withContext(Dispatchers.IO) {
    // Runs on Dispatchers.IO because the USB writes and delays happen inside this block.
    android.util.Log.i("Columba:RNodeDetector", "Enabling TNC mode for band: ${band.displayName}")
    try {
        // Use default frequency if not specified
        val actualFrequency = frequency ?: when (band) {
            // Without an explicit frequency, the default is 868000000 Hz (868 MHz), and UNKNOWN
            // gets the same value.
            FrequencyBand.BAND_868_915 -> 868000000 // Use 868 MHz
            FrequencyBand.BAND_433 -> 433775000 // Use 433.775 MHz
            FrequencyBand.UNKNOWN -> {
                // Default to 868 MHz for unknown bands
                868000000
            }
        }

        android.util.Log.d("Columba:RNodeDetector", "Setting frequency: $actualFrequency Hz")

        // Set frequency
        if (!setRadioFrequency(actualFrequency)) {
            // Each setter stops the sequence on its first failure, so parameters already sent stay
            // applied and later ones are skipped.
            return@withContext false
        }

        // Set bandwidth
        android.util.Log.d("Columba:RNodeDetector", "Setting bandwidth: $bandwidth Hz")
        if (!setRadioBandwidth(bandwidth)) {
            return@withContext false
        }

        // Set TX power
        android.util.Log.d("Columba:RNodeDetector", "Setting TX power: $txPower dBm")
        if (!setRadioTxPower(txPower)) {
            return@withContext false
        }

        // Set spreading factor
        android.util.Log.d("Columba:RNodeDetector", "Setting spreading factor: $spreadingFactor")
        if (!setRadioSpreadingFactor(spreadingFactor)) {
            return@withContext false
        }

        // Set coding rate
        android.util.Log.d("Columba:RNodeDetector", "Setting coding rate: $codingRate")
        if (!setRadioCodingRate(codingRate)) {
            return@withContext false
        }

        // Turn radio on (command 0x06, value 0x01)
        android.util.Log.d("Columba:RNodeDetector", "Turning radio on...")
        val radioOnFrame = KISSCodec.createFrame(0x06.toByte(), byteArrayOf(0x01))
        val writeResult = usbBridge.write(radioOnFrame)
        // A result of zero or below, meaning no bytes written, counts as failure.
        if (writeResult <= 0) {
            return@withContext false
        }
        kotlinx.coroutines.delay(500)

        // Save configuration to EEPROM
        android.util.Log.d("Columba:RNodeDetector", "Saving configuration to EEPROM...")
        // Saving comes after all parameters and radio-on, so the stored configuration reflects
        // them.
        if (!saveConfig()) {
            android.util.Log.w("Columba:RNodeDetector", "Config save command failed")
            return@withContext false
        }

        // Reset device to apply transport mode (command 0x55, value 0xF8)
        android.util.Log.d("Columba:RNodeDetector", "Resetting device to apply transport mode...")
        val resetFrame = KISSCodec.createFrame(0x55.toByte(), byteArrayOf(0xF8.toByte()))
        // The write result is not checked here; success is reported once the 2000 ms delay ends.
        usbBridge.write(resetFrame)

        // Give it time to reset
        kotlinx.coroutines.delay(2000)

        android.util.Log.i("Columba:RNodeDetector", "TNC mode enabled successfully")
        true
    } catch (e: Exception) {
        android.util.Log.e("Columba:RNodeDetector", "Failed to enable TNC mode", e)
        false
    }
}
