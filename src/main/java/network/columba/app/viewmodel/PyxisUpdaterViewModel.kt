/*
 * Drives the Pyxis firmware update screen. It lists attached USB devices, reads a firmware package
 * from a content Uri, and asks RNodeFlasher to write that package to the chosen device. Every
 * change goes through one PyxisUpdaterState held in a MutableStateFlow, which the screen observes.
 * The flasher's flashState stream is collected for the ViewModel's lifetime and folded into
 * progress, message, error and completion. Flashing needs both a selected device and a loaded
 * package, and startFlashing does nothing until both are set.
 */
package network.columba.app.viewmodel

import android.content.Context
import android.net.Uri
import android.util.Log
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import network.columba.app.rns.host.flasher.FlashText
import network.columba.app.rns.host.flasher.PyxisFirmwarePackage
import network.columba.app.rns.host.flasher.RNodeFlasher
import network.columba.app.rns.host.usb.UsbDeviceInfo

/** What the Pyxis updater screen shows. */
data class PyxisUpdaterState(
    val devices: List<UsbDeviceInfo> = emptyList(),
    val selectedDevice: UsbDeviceInfo? = null,
    val firmwarePackage: PyxisFirmwarePackage? = null,
    val isLoadingPackage: Boolean = false,
    val isFlashing: Boolean = false,
    val progress: Int = 0,
    val message: FlashText? = null,
    val error: FlashText? = null,
    val isComplete: Boolean = false,
)

/** Flashes a Pyxis firmware package, received as a message attachment, onto a USB device. */
@HiltViewModel
class PyxisUpdaterViewModel
    @Inject
    constructor(
        @ApplicationContext private val context: Context,
    ) : ViewModel() {
        // One flasher per ViewModel. Once a flash starts, progress, messages and completion reach
        // the state only through its flashState stream.
        private val flasher = RNodeFlasher(context)
        // Hands out a token per load, so loadPackage can drop the result of a load that a newer
        // one replaced.
        private val loadGuard = PyxisPackageLoadGuard()
        private val _state = MutableStateFlow(PyxisUpdaterState())
        val state: StateFlow<PyxisUpdaterState> = _state.asStateFlow()

        // Devices are listed at once, so the screen has a list before any user action. The
        // collector below runs until viewModelScope is cancelled.
        init {
            refreshDevices()
            viewModelScope.launch {
                // Progress carries percent and text. Error ends the flash with its message.
                // Complete ends it and pins progress to 100. Any other state leaves the screen as
                // it is.
                flasher.flashState.collect { flashState ->
                    when (flashState) {
                        is RNodeFlasher.FlashState.Progress ->
                            _state.update { it.copy(progress = flashState.percent, message = flashState.message) }
                        is RNodeFlasher.FlashState.Error -> _state.update { it.copy(isFlashing = false, error = flashState.message) }
                        is RNodeFlasher.FlashState.Complete -> _state.update { it.copy(isFlashing = false, isComplete = true, progress = 100) }
                        else -> Unit
                    }
                }
            }
        }

        fun refreshDevices() {
            // A failing device query counts as no devices rather than as an error.
            val devices = runCatching { flasher.getConnectedDevices() }.getOrDefault(emptyList())
            // The selection survives only if an equal entry is still attached, so a device
            // unplugged since the last refresh is deselected.
            _state.update { s -> s.copy(devices = devices, selectedDevice = s.selectedDevice?.takeIf { it in devices }) }
        }

        fun selectDevice(device: UsbDeviceInfo) {
            _state.update { it.copy(selectedDevice = device) }
        }

        fun selectDeviceById(deviceId: Int) {
            // Refreshing first lets the id of a device attached a moment ago be found. An unknown
            // id leaves the selection as refreshDevices left it.
            refreshDevices()
            _state.value.devices.firstOrNull { it.deviceId == deviceId }?.let(::selectDevice)
        }

        /** Reads the package; a later load wins over one still running. */
        fun loadPackage(uri: Uri) {
            val token = loadGuard.next()
            _state.update { it.copy(isLoadingPackage = true, error = null) }
            viewModelScope.launch {
                val result = runCatching { PyxisFirmwarePackage.fromUri(context, uri) }
                // A newer loadPackage call has taken a newer token, so this result is dropped. It
                // then cannot overwrite the newer package or clear the newer load's loading flag.
                if (!loadGuard.isCurrent(token)) return@launch
                result
                    .onSuccess { pkg -> _state.update { it.copy(firmwarePackage = pkg, isLoadingPackage = false) } }
                    .onFailure { e ->
                        Log.e(TAG, "Failed to load Pyxis package", e)
                        // Uses the exception's class name when the exception carries no message.
                        _state.update { it.copy(isLoadingPackage = false, error = FlashText.Raw(e.message ?: e.javaClass.simpleName)) }
                    }
            }
        }

        fun startFlashing() {
            val s = _state.value
            val device = s.selectedDevice ?: return
            val pkg = s.firmwarePackage ?: return
            // Clears the previous run's error, completion and progress before flashing, so the
            // screen shows only this run.
            _state.update { it.copy(isFlashing = true, error = null, isComplete = false, progress = 0) }
            viewModelScope.launch {
                // A false return clears isFlashing here. The error field is set only by the
                // flashState collector.
                if (!flasher.flashPyxis(device.deviceId, pkg)) _state.update { it.copy(isFlashing = false) }
            }
        }

        fun clearFlashError() {
            _state.update { it.copy(error = null) }
        }

        private companion object {
            const val TAG = "PyxisUpdaterVM"
        }
    }
