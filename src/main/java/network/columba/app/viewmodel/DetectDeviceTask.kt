/*
 * Asks the flasher to identify the given USB device and records the outcome in the view model's
 * state flow, always clearing isDetecting. A recognized device fills detectedInfo and preselects
 * the board and band. A null result or any thrown exception sets detectionError to a string
 * resource instead. Each branch changes state through update and copy, so other fields keep their
 * values.
 */
package network.columba.app.viewmodel

import android.util.Log

import kotlinx.coroutines.flow.update

import network.columba.app.R
import network.columba.app.rns.host.flasher.FlashText
import network.columba.app.rns.host.flasher.FrequencyBand
import network.columba.app.rns.host.flasher.RNodeBoard
import network.columba.app.rns.host.usb.UsbDeviceInfo

/**
 * Detect device on specified USB port.
 */
internal suspend fun FlasherViewModel.detectDeviceTask(device: UsbDeviceInfo) {
    try {
        val deviceInfo = flasher.detectDevice(device.deviceId)

        if (deviceInfo != null) {
            Log.i("Пульс:FlasherVM", "Detected device: ${deviceInfo.board.displayName}")
            // An UNKNOWN board leaves selectedBoard null and switches the screen to manual board
            // selection.
            val needsManualSelection =
                deviceInfo.board ==
                    RNodeBoard.UNKNOWN

            // Detect band from model code
            val detectedBand = FrequencyBand.fromModelCode(deviceInfo.model)
            val bandKnown = detectedBand != FrequencyBand.UNKNOWN

            // When the model code maps to no band, BAND_868_915 is preselected;
            // bandExplicitlySelected is false in both cases because the user did not choose the
            // band.
            _state.update {
                it.copy(
                    isDetecting = false,
                    detectedInfo = deviceInfo,
                    useManualBoardSelection = needsManualSelection,
                    selectedBoard = if (needsManualSelection) null else deviceInfo.board,
                    selectedBand = if (bandKnown) detectedBand else FrequencyBand.BAND_868_915,
                    bandExplicitlySelected = false,
                )
            }
        } else {
            Log.w("Пульс:FlasherVM", "Device not detected - unknown device type")
            _state.update {
                it.copy(
                    isDetecting = false,
                    detectionError =
                        FlashText.Resource(
                            R.string.flasher_detect_unidentified,
                        ),
                )
            }
        }
    } catch (e: Exception) {
        Log.e("Пульс:FlasherVM", "Device detection failed", e)
        // The exception message fills the format argument, and a null message becomes the literal
        // text "null".
        _state.update {
            it.copy(
                isDetecting = false,
                detectionError =
                    FlashText.Resource(
                        R.string.flasher_detect_failed,
                        formatArgs = listOf(e.message ?: "null"),
                    ),
            )
        }
    }
}
