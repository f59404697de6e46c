/*
 * Flashes a firmware package to a USB device through an esptool-style transport and reports
 * progress and outcome only through emitState. flash looks up the device, builds a request
 * carrying a progress callback and hands it to the transport. The callback forwards progress and
 * records errors in a local flag. The method checks that flag after the transport returns, so an
 * error is reported once, and it returns true only when the transport succeeded and no callback
 * error occurred.
 */
package network.columba.app.rns.host.flasher

import network.columba.app.rns.host.R
import network.columba.app.rns.host.usb.UsbDeviceInfo

internal class PyxisFlashCore(
    private val findDevice: (Int) -> UsbDeviceInfo?,
    private val transport: PyxisEspToolTransport,
    private val emitState: (RNodeFlasher.FlashState) -> Unit,
) {
    @Suppress("TooGenericExceptionCaught")
    suspend fun flash(
        deviceId: Int,
        pyxisPackage: PyxisFirmwarePackage,
    ): Boolean {
        // Progress at 0 is emitted before the device lookup, so a missing device still shows a
        // start state followed by an error.
        emitState(RNodeFlasher.FlashState.Progress(0, flashText(R.string.pyxis_starting)))
        val usbDevice =
            findDevice(deviceId)
                ?: run {
                    emitState(RNodeFlasher.FlashState.Error(flashText(R.string.pyxis_device_disconnected)))
                    return false
                }
        // onError sets this flag, and the result handling below reads it after the transport
        // returns.
        var callbackError = false
        val callback =
            object : ESPToolFlasher.ProgressCallback {
                override fun onProgress(
                    percent: Int,
                    stage: ESPToolFlasher.FlashStage,
                    message: FlashText,
                ) {
                    val progressState =
                        if (stage in SUPPRESSED_RNODE_STAGES) {
                            null
                        } else {
                            RNodeFlasher.FlashState.Progress(percent, message)
                        }
                    progressState?.let(emitState)
                }

                override fun onError(error: FlashText) {
                    callbackError = true
                    emitState(RNodeFlasher.FlashState.Error(error))
                }

                // Completion is reported only after the transport returns, not from this callback.
                override fun onComplete() {
                }
            }

        return try {
            val success =
                transport.flash(
                    PyxisFlashRequest(
                        packageStream = pyxisPackage.openStream(),
                        deviceId = deviceId,
                        targetBoard = RNodeBoard.TDECK,
                        vendorId = usbDevice.vendorId,
                        productId = usbDevice.productId,
                        deviceName = null,
                        autoReset = true,
                        writeEncrypted = false,
                        baudRate = 8388608,
                        callback = callback,
                    ),
                )
            // If the transport returns true after onError ran, no Complete is emitted and the
            // result is false. If it returns false without a callback error, only the generic
            // failure is emitted.
            if (success && !callbackError) {
                emitState(RNodeFlasher.FlashState.Complete(null))
            } else if (!callbackError) {
                emitState(RNodeFlasher.FlashState.Error(flashText(R.string.pyxis_flash_failed)))
            }
            success && !callbackError
        } catch (_: ESPToolFlasher.ManualBootModeRequired) {
            emitState(RNodeFlasher.FlashState.Error(flashText(R.string.pyxis_manual_boot), true))
            false
        } catch (e: Exception) {
            val msg = e.message ?: "unknown error"
            emitState(RNodeFlasher.FlashState.Error(flashText(R.string.pyxis_flash_failed_error, msg)))
            false
        }
    }

    private companion object {
        // Stages whose progress is not forwarded to the RNode flash state
        val SUPPRESSED_RNODE_STAGES =
            setOf(
                ESPToolFlasher.FlashStage.FLASHING_BOOTLOADER,
                ESPToolFlasher.FlashStage.FLASHING_PARTITION_TABLE,
            )
    }
}
