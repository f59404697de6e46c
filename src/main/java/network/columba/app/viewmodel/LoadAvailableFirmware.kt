package network.columba.app.viewmodel

import android.util.Log

import kotlinx.coroutines.flow.update

import network.columba.app.R
import network.columba.app.rns.host.flasher.FirmwareSource
import network.columba.app.rns.host.flasher.FrequencyBand
import network.columba.app.rns.host.flasher.RNodeBoard

/**
 * Loads cached firmware packages for the board and band, then fetches the
 * versions available for download.
 *
 * Auto-selects the newest cached firmware version when available.
 *
 * @param source The firmware source being loaded
 * @param board The MCU board type
 * @param band The frequency band to filter by
 */
internal suspend fun FlasherViewModel.loadAvailableFirmware(
    source: FirmwareSource,
    board: RNodeBoard,
    band: FrequencyBand,
) {
    try {
        val allFirmware = flasher.firmwareRepository.getFirmwareForBoard(source, board)
        // Only packages for the chosen band are kept; the list may be empty.
        val cachedFirmware =
            allFirmware.filter { pkg ->
                pkg.frequencyBand == band
            }
        // The newest cached package becomes the selection, or null when none matches.
        _state.update { current ->
            current.copy(
                availableFirmware = cachedFirmware,
                selectedFirmware = cachedFirmware.maxByOrNull { it.version },
            )
        }
        // Reached only after the cache load succeeded.
        fetchAvailableVersions(source)
    } catch (e: Exception) {
        Log.e("Пульс:FlasherVM", "Failed to load firmware", e)
        // Shows the exception message, or the text "null" when it has none.
        _state.update {
            it.copy(downloadError = UiMessage.Text(R.string.flasher_load_firmware_failed, listOf(e.message ?: "null")))
        }
    }
}
