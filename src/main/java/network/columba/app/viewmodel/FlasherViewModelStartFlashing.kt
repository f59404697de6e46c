/*
 * Runs one firmware flash by choosing one of three paths from a single state snapshot: a
 * custom-firmware flash, a flash of an already selected image, or a download-then-flash. Failures
 * change state only through exceptions. Any exception, including cancellation, clears bootloader
 * flash mode.
 */
package network.columba.app.viewmodel

import android.util.Log
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.flow.update
import network.columba.app.MainActivity
import network.columba.app.R
import network.columba.app.rns.host.flasher.FirmwareSource
import network.columba.app.rns.host.flasher.FlashText
import network.columba.app.rns.host.flasher.FrequencyBand
import network.columba.app.rns.host.flasher.RNodeBoard
import network.columba.app.rns.host.usb.UsbDeviceInfo

internal suspend fun FlasherViewModel.startFlashingBlock(device: UsbDeviceInfo, board: RNodeBoard, band: FrequencyBand) {
    try {
        // The source, firmware and version all come from this one snapshot, so later state changes
        // do not affect this flash.
        val state = _state.value
        val selectedFirmware = state.selectedFirmware
        val result =
            when (state.selectedFirmwareSource) {
                // The custom path ignores selectedFirmware and selectedVersion.
                FirmwareSource.Custom ->
                    tncHelper.flashCustomFirmware(device.deviceId, board, band)
                else ->
                    if (selectedFirmware != null) {
                        flasher.flashFirmware(device.deviceId, selectedFirmware, flasher.consoleImageStream)
                    } else {
                        flasher.downloadAndFlash(
                            device.deviceId,
                            board,
                            band,
                            state.selectedVersion,
                            state.selectedFirmwareSource,
                        )
                    }
            }
        // A false result is only logged; the state is left unchanged.
        if (!result) {
            Log.e("Пульс:FlasherVM", "Flash operation returned false")
        }
    } catch (e: CancellationException) {
        // A cancelled flash leaves bootloader flash mode too, so later attaches open their screen.
        MainActivity.setBootloaderFlashModeActive(false)
        // The exception is rethrown so that cancellation still propagates; otherwise the general
        // Exception catch below would swallow it.
        throw e
    } catch (e: Exception) {
        Log.e("Пульс:FlasherVM", "Flash failed with exception", e)
        // Leave bootloader flash mode after a failed flash.
        MainActivity.setBootloaderFlashModeActive(false)
        // The failure message uses the exception's text, or the unknown-error string when the
        // exception has no message.
        _state.update { s ->
            s.copy(
                currentStep = FlasherStep.COMPLETE,
                isFlashing = false,
                flashResult =
                    FlashResult.Failure(e.message?.let(FlashText::Raw) ?: FlashText.Resource(R.string.flasher_unknown_error)),
            )
        }
    }
}
