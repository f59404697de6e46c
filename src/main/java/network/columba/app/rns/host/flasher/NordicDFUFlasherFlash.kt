/*
 * Drives a full Nordic DFU flash from a firmware zip stream, reporting 0, 5, 10 and 15 percent
 * before dfuSendImage takes over progress. Control runs through parsing, bootloader selection,
 * connection at 115200 baud, transfer and teardown, and each failing step reports onError and
 * returns false. The shared USB bridge is connected here and released again in the finally block.
 */
package network.columba.app.rns.host.flasher

import android.util.Log
import java.io.InputStream
import kotlinx.coroutines.delay
import network.columba.app.rns.host.R
import network.columba.app.rns.host.usb.UsbDeviceInfo

/**
 * Full DFU flash sequence entry point.
 * Parses the firmware package, triggers DFU mode (1200-baud touch) unless the device
 * is already in bootloader mode, then connects at 115200 baud and runs the DFU transfer.
 */
internal suspend fun NordicDFUFlasher.flashFirmware(
    progressCallback: NordicDFUFlasher.ProgressCallback,
    firmwareZipStream: InputStream,
    deviceId: Int,
): Boolean {
    try {
        progressCallback.onProgress(0, flashText(R.string.flash_parsing_package))
        val firmwareData = parseFirmwareZip(firmwareZipStream)
        if (firmwareData == null) {
            progressCallback.onError(flashText(R.string.nordic_invalid_package))
            return false
        }

        // A device whose product ID is already in the bootloader PID set skips the 1200-baud touch
        // and is connected under its own ID.
        val device: UsbDeviceInfo? = usbBridge.getConnectedUsbDevices().find { it.deviceId == deviceId }
        val bootloaderDeviceId =
            if (device != null && device.productId in NordicDFUFlasher.NRF52_BOOTLOADER_PIDS) {
                Log.d("Columba:NordicDFU", "Device already in bootloader mode (PID=0x${device.productId.toString(16)}), skipping 1200-baud touch")
                deviceId
            } else {
                progressCallback.onProgress(5, flashText(R.string.nordic_entering_dfu))
                if (!enterDfuMode(deviceId)) {
                    progressCallback.onError(flashText(R.string.nordic_enter_dfu_failed))
                    return false
                }

                progressCallback.onProgress(10, flashText(R.string.nordic_connecting_bootloader))
                // The ID found here, not the original one, becomes bootloaderDeviceId; when
                // nothing is found, run reports the error and returns false from the whole
                // function.
                findBootloaderDevice(deviceId) ?: run {
                    progressCallback.onError(flashText(R.string.nordic_bootloader_not_found))
                    return false
                }
            }

        val connected = connectWithRetry(
            bootloaderDeviceId,
            115200,
        )
        if (!connected) {
            progressCallback.onError(flashText(R.string.nordic_connect_bootloader_failed))
            return false
        }

        usbBridge.enableRawMode(false)
        delay(100)

        progressCallback.onProgress(15, flashText(R.string.nordic_starting_transfer))
        val success = dfuSendImage(
            firmwareData.firmware,
            firmwareData.initPacket,
            progressCallback,
        )

        usbBridge.disconnect()
        usbBridge.disableRawMode()

        if (success) {
            Log.d("Columba:NordicDFU", "Waiting for bootloader to finalize firmware...")
            delay(2000)
            progressCallback.onComplete()
        }

        return success
    } catch (e: Exception) {
        Log.e("Columba:NordicDFU", "Flash failed", e)
        // A missing exception message is shown as the text null.
        progressCallback.onError(flashText(R.string.flash_failed_error, e.message ?: "null"))
        return false
    } finally {
        // Runs on every exit, including early returns and exceptions, so the bridge is released
        // even when the teardown after the transfer was never reached.
        usbBridge.disconnect()
        usbBridge.disableRawMode()
    }
}
