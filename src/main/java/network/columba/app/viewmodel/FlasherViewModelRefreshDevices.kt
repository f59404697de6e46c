package network.columba.app.viewmodel

import android.util.Log
import kotlinx.coroutines.flow.update
import network.columba.app.R
import network.columba.app.rns.host.flasher.FlashText

/**
 * Refresh the [UsbDeviceInfo] list shown in the [FlasherUiState] and report scan errors.
 *
 * @receiver the [FlasherViewModel] whose [FlasherViewModel._state] holds the device list.
 */
internal fun FlasherViewModel.refreshDevices() {
    try {
        val devices = flasher.getConnectedDevices()
        Log.d("Пульс:FlasherVM", "Found ${devices.size} USB devices")
        _state.update { it.copy(connectedDevices = devices, isRefreshingDevices = false) }
    } catch (e: Exception) {
        Log.e("Пульс:FlasherVM", "Failed to refresh devices", e)
        // The previous device list is kept on failure. A missing message becomes "null" so the
        // format string still gets its argument.
        _state.update {
            it.copy(
                isRefreshingDevices = false,
                error = FlashText.Resource(R.string.flasher_scan_failed, listOf(e.message ?: "null")),
            )
        }
    }
}
