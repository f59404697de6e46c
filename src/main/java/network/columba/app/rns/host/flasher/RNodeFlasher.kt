/*
 * Flashes RNode firmware and then provisions the board, reporting every step by overwriting a
 * single state flow that observers read. flashFirmware and flashCustomFirmware read the zip into
 * memory and reject an unreadable one. They pass it to flashBytes, which picks the Nordic or ESP
 * flasher by platform and maps its progress onto 0–90. Only after a successful flash does
 * provisionAfterFlash wait for the reboot and call provision, ending in Complete or
 * NeedsManualReset. detectDevice, provision and the TNC helpers each connect at KISS_BAUD, wait
 * SETTLE_MS, and disconnect in a finally block.
 */
package network.columba.app.rns.host.flasher

import android.content.Context
import android.util.Log
import java.io.InputStream
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import network.columba.app.rns.host.R
import network.columba.app.rns.host.usb.KotlinUSBBridge
import network.columba.app.rns.host.usb.UsbDeviceInfo

/**
 * Flashes RNode firmware over USB and reads or sets up the radio: the ESP32 boards through the
 * ROM bootloader ([ESPToolFlasher]), the nRF52 boards through the serial DFU bootloader
 * ([NordicDFUFlasher]). Progress is published in [flashState].
 */
class RNodeFlasher(
    internal val context: Context,
) {
    /**
     * The state observers read: Progress carries a 0–100 percent, Complete carries the info with
     * firmwareHash attached, and NeedsManualReset carries the hex hash (or null) to hand back to
     * onDeviceManuallyReset.
     */
    sealed class FlashState {
        data object Idle : FlashState()

        data class Progress(
            val percent: Int,
            val message: FlashText,
        ) : FlashState()

        data class NeedsManualReset(
            val board: RNodeBoard,
            val firmwareHash: String?,
            val message: FlashText,
        ) : FlashState()

        data class Provisioning(
            val message: FlashText,
        ) : FlashState()

        data class Complete(
            val deviceInfo: RNodeDeviceInfo?,
        ) : FlashState()

        data class Error(
            val message: FlashText,
            val recoverable: Boolean = false,
        ) : FlashState()
    }

    /**
     * The detector and both flashers wrap this one bridge instance, so they all work through the
     * same USB port.
     */
    internal val usbBridge = KotlinUSBBridge.getInstance(context)
    internal val detector = RNodeDetector(usbBridge)
    internal val espToolFlasher = ESPToolFlasher(usbBridge)
    private val nordicFlasher = NordicDFUFlasher(usbBridge)
    val firmwareDownloader = FirmwareDownloader(context)
    val firmwareRepository = FirmwareRepository(context)
    val tncModeController = TncModeController()

    /**
     * Each step replaces the value instead of queueing it, so a slow observer sees only the newest
     * state.
     */
    internal val _flashState = MutableStateFlow<FlashState>(FlashState.Idle)
    val flashState: StateFlow<FlashState> = _flashState.asStateFlow()

    /** The web-console image shipped in the app's assets, written beside ESP32 firmware; null when none ships. */
    val consoleImageStream: InputStream?
        get() = runCatching { context.assets.open(CONSOLE_IMAGE_ASSET) }.getOrNull()

    fun getConnectedDevices(): List<UsbDeviceInfo> = usbBridge.getConnectedUsbDevices()

    /**
     * Null when the id is not among the currently connected USB devices.
     */
    private fun findDevice(deviceId: Int) = getConnectedDevices().firstOrNull { it.deviceId == deviceId }

    /** Connects, asks the device what it is, and disconnects; null when it does not answer as an RNode. */
    suspend fun detectDevice(deviceId: Int): RNodeDeviceInfo? {
        // A failed connect gives the same null as a device that is not an RNode.
        if (!usbBridge.connect(deviceId, baudRate = KISS_BAUD)) return null
        return try {
            delay(SETTLE_MS)
            detector.getDeviceInfo()
        } finally {
            usbBridge.disconnect()
        }
    }

    suspend fun isRNodeDevice(deviceId: Int): Boolean = isRNodeDeviceCheck(deviceId)

    suspend fun flashFirmware(
        deviceId: Int,
        firmwarePackage: FirmwarePackage,
        consoleImageStream: InputStream? = null,
    ): Boolean {
        // An existing Progress, such as one left at 40% by a download, is kept so that flashBytes
        // continues scaling from it rather than dropping back to 0.
        if (_flashState.value !is FlashState.Progress) _flashState.value = FlashState.Progress(0, flashText(R.string.flash_starting))
        val bytes = firmwarePackage.zipFile.readBytes()
        // A corrupt zip ends in Error before any USB traffic takes place.
        if (!FirmwareRepository.isReadableZip(bytes)) {
            _flashState.value = FlashState.Error(flashText(R.string.rnode_firmware_corrupted))
            return false
        }
        val ok = flashBytes(deviceId, bytes, firmwarePackage.board, firmwarePackage.platform, consoleImageStream)
        // Provisioning runs only after a successful flash, and its outcome does not change the
        // returned value: a true result can still end in NeedsManualReset.
        if (ok) provisionAfterFlash(deviceId, firmwarePackage.board, firmwarePackage.frequencyBand, firmwarePackage.calculateHash())
        return ok
    }

    /** Flashes a firmware zip the user picked. */
    suspend fun flashCustomFirmware(
        deviceId: Int,
        stream: InputStream,
        board: RNodeBoard,
        band: FrequencyBand,
    ): Boolean {
        val bytes = stream.readBytes()
        if (!FirmwareRepository.isReadableZip(bytes)) {
            _flashState.value = FlashState.Error(flashText(R.string.rnode_firmware_corrupted))
            return false
        }
        // Custom firmware is flashed with no console image.
        val ok = flashBytes(deviceId, bytes, board, board.platform, null)
        // Here the firmware hash is the SHA-256 of the zip bytes exactly as they were read.
        if (ok) provisionAfterFlash(deviceId, board, band, java.security.MessageDigest.getInstance("SHA-256").digest(bytes))
        return ok
    }

    private suspend fun flashBytes(
        deviceId: Int,
        bytes: ByteArray,
        board: RNodeBoard,
        platform: RNodePlatform,
        consoleImageStream: InputStream?,
    ): Boolean {
        // The callbacks set this flag, and each flasher's result is ANDed with !failed, so an
        // error reported through onError fails the flash even if the flash call returns true.
        var failed = false
        // The flasher's 0-100 fills the room left up to 90 (after a download, from where it stopped).
        val base = (_flashState.value as? FlashState.Progress)?.percent ?: 0
        // Integer math maps the flasher's percent onto the range from base to 90: with base 40 and
        // percent 50 this gives 40 + 50*40/100 = 60, and percent 100 always gives 90.
        val scaled = { percent: Int -> base + percent.coerceIn(0, 100) * (90 - base) / 100 }
        return when (platform) {
            RNodePlatform.NRF52 -> {
                val callback =
                    object : NordicDFUFlasher.ProgressCallback {
                        override fun onProgress(
                            percent: Int,
                            message: FlashText,
                        ) {
                            _flashState.value = FlashState.Progress(scaled(percent), message)
                        }

                        override fun onError(error: FlashText) {
                            failed = true
                            _flashState.value = FlashState.Error(error)
                        }

                        override fun onComplete() = Unit
                    }
                nordicFlasher.flashFirmware(callback, bytes.inputStream(), deviceId) && !failed
            }
            RNodePlatform.ESP32 -> {
                // The device's vendor and product ids go to the ESP flasher; when the device is
                // not found, both are sent as 0.
                val device = findDevice(deviceId)
                val callback =
                    object : ESPToolFlasher.ProgressCallback {
                        override fun onProgress(
                            percent: Int,
                            stage: ESPToolFlasher.FlashStage,
                            message: FlashText,
                        ) {
                            _flashState.value = FlashState.Progress(scaled(percent), message)
                        }

                        override fun onError(error: FlashText) {
                            failed = true
                            _flashState.value = FlashState.Error(error)
                        }

                        override fun onComplete() = Unit
                    }
                try {
                    espToolFlasher.flash(
                        firmwareZipStream = bytes.inputStream(),
                        port = deviceId,
                        board = board,
                        vendorId = device?.vendorId ?: 0,
                        productId = device?.productId ?: 0,
                        consoleImageStream = consoleImageStream,
                        onProgress = callback,
                    ) && !failed
                } catch (_: ESPToolFlasher.ManualBootModeRequired) {
                    // A board that needs its boot mode entered by hand gets NeedsManualReset with
                    // no hash, and false skips provisioning.
                    _flashState.value = FlashState.NeedsManualReset(board, null, flashText(R.string.esptool_manual_boot_instructions))
                    false
                }
            }
            else -> {
                // AVR and UNKNOWN platforms have no flasher here.
                _flashState.value = FlashState.Error(flashText(R.string.rnode_unsupported_platform))
                false
            }
        }
    }

    /** After flashing, the board reboots into the new firmware; it gets the firmware hash, or asks for a reset by hand. */
    private suspend fun provisionAfterFlash(
        deviceId: Int,
        board: RNodeBoard,
        band: FrequencyBand,
        hash: ByteArray,
    ) {
        _flashState.value = FlashState.Provisioning(flashText(R.string.rnode_waiting_reboot))
        // Waits REBOOT_WAIT_MS before reconnecting, so the board has time to restart into the new
        // firmware.
        delay(REBOOT_WAIT_MS)
        val info = provision(deviceId, board, band, hash)
        _flashState.value =
            if (info != null) {
                FlashState.Complete(info)
            } else {
                // The hash is stored as lowercase hex so that onDeviceManuallyReset can turn it
                // back into bytes.
                FlashState.NeedsManualReset(board, hash.toHex(), flashText(R.string.rnode_reset_instructions))
            }
    }

    /**
     * Connects to the freshly flashed RNode (it may come back under a new device id), writes its
     * device information if it has none yet, and writes the firmware hash.
     */
    private suspend fun provision(
        deviceId: Int,
        board: RNodeBoard,
        band: FrequencyBand,
        hash: ByteArray?,
    ): RNodeDeviceInfo? {
        // Reuses the same id if it is still present, otherwise takes the first connected device,
        // otherwise returns null; for example, if id 1002 disappears after the reboot and 1005 is
        // listed, 1005 is used.
        val target = findDevice(deviceId)?.deviceId ?: getConnectedDevices().firstOrNull()?.deviceId ?: return null
        _flashState.value = FlashState.Provisioning(flashText(R.string.rnode_prov_connecting))
        // A failed connect returns here, before the try block, so no disconnect is issued.
        if (!usbBridge.connect(target, baudRate = KISS_BAUD)) return null
        return try {
            delay(SETTLE_MS)
            var info = detector.getDeviceInfo() ?: return null
            // The EEPROM is written only when it is not yet locked, and the device info is then
            // read again; it must report isProvisioned, or the result is null.
            if (!info.isProvisioned) {
                _flashState.value = FlashState.Provisioning(flashText(R.string.rnode_prov_writing))
                if (!detector.provisionEeprom(board, band)) return null
                _flashState.value = FlashState.Provisioning(flashText(R.string.rnode_prov_verifying))
                info = detector.getDeviceInfo()?.takeIf { it.isProvisioned } ?: return null
            }
            // A null hash, which comes from the manual-boot path, skips writing the hash but still
            // returns the device info.
            if (hash != null) {
                _flashState.value = FlashState.Provisioning(flashText(R.string.rnode_prov_setting_hash))
                if (!detector.setFirmwareHash(hash)) return null
            }
            // The info was read before the hash was written, so the hash is attached to it here.
            info.copy(firmwareHash = hash)
        } catch (e: Exception) {
            // Any exception becomes null, which provisionAfterFlash turns into NeedsManualReset
            // and onDeviceManuallyReset turns into Error.
            Log.e(LOG_TAG, "Provisioning failed", e)
            null
        } finally {
            usbBridge.disconnect()
        }
    }

    /** The user reset the board by hand after flashing: provision it now. */
    suspend fun onDeviceManuallyReset(
        deviceId: Int,
        board: RNodeBoard,
        band: FrequencyBand,
        firmwareHash: String?,
    ) {
        // hexToBytes turns "0a1b" into [0x0A, 0x1B].
        val info = provision(deviceId, board, band, firmwareHash?.let(::hexToBytes))
        // Unlike provisionAfterFlash, a failure here ends in Error rather than asking for another
        // reset.
        _flashState.value = info?.let { FlashState.Complete(it) } ?: FlashState.Error(flashText(R.string.rnode_prov_failed))
    }

    suspend fun downloadAndFlash(
        deviceId: Int,
        board: RNodeBoard,
        band: FrequencyBand,
        version: String? = null,
        source: FirmwareSource = FirmwareSource.Official,
    ): Boolean = runDownloadAndFlash(version, source, board, band, deviceId)

    /**
     * A new PyxisFlashCore is built for each call, receiving findDevice, a core bound to this
     * flasher, and a setter that writes straight into _flashState.
     */
    suspend fun flashPyxis(
        deviceId: Int,
        pyxisPackage: PyxisFirmwarePackage,
    ): Boolean = PyxisFlashCore(::findDevice, RNodeFlasherPyxisFlashCore(this)) { _flashState.value = it }.flash(deviceId, pyxisPackage)

    /** Switches an RNode between host-controlled and stand-alone transport (TNC) mode. */
    inner class TncModeController {
        suspend fun enableTncMode(
            deviceId: Int,
            band: FrequencyBand,
            frequencyHz: Int,
            bandwidthHz: Int,
            spreadingFactor: Int,
            codingRate: Int,
            txPower: Int,
        ): Boolean =
            withDevice(deviceId, R.string.tnc_config_failed_error) {
                _flashState.value = FlashState.Progress(0, flashText(R.string.tnc_configuring))
                // The detector takes txPower before spreadingFactor and codingRate, which differs
                // from this method's parameter order.
                detector.enableTncMode(band, frequencyHz, bandwidthHz, txPower, spreadingFactor, codingRate)
            }

        suspend fun disableTncMode(deviceId: Int): Boolean =
            withDevice(deviceId, R.string.tnc_disable_failed_error) {
                _flashState.value = FlashState.Progress(0, flashText(R.string.tnc_disabling_transport))
                detector.disableTncMode()
            }

        private suspend fun withDevice(
            deviceId: Int,
            errorText: Int,
            action: suspend () -> Boolean,
        ): Boolean {
            if (!usbBridge.connect(deviceId, baudRate = KISS_BAUD)) {
                // The failure text is the caller's string resource, filled with a fixed "USB
                // connect failed" argument.
                _flashState.value = FlashState.Error(flashText(errorText, "USB connect failed"))
                return false
            }
            // The action's Boolean is returned unchanged, and the bridge is disconnected even if
            // the action throws.
            return try {
                delay(SETTLE_MS)
                action()
            } finally {
                usbBridge.disconnect()
            }
        }
    }

    private companion object {
        const val LOG_TAG = "Columba:RNodeFlasher"
        const val KISS_BAUD = 115200
        const val SETTLE_MS = 200L
        const val REBOOT_WAIT_MS = 3_000L
        const val CONSOLE_IMAGE_ASSET = "console_image.bin"

        /**
         * Two lowercase hex digits per byte: [0x0A, 0xFF] becomes "0aff".
         */
        fun ByteArray.toHex(): String = joinToString("") { "%02x".format(it.toInt() and 0xFF) }

        /**
         * Reads pairs of characters as base-16 bytes; a trailing odd character is dropped because
         * the length is divided by 2.
         */
        fun hexToBytes(hex: String): ByteArray = ByteArray(hex.length / 2) { hex.substring(it * 2, it * 2 + 2).toInt(16).toByte() }
    }
}
