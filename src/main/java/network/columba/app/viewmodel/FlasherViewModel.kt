/*
 * Runs the RNode flashing wizard over one `FlasherUiState` held in `_state`. Every public method
 * changes that state through copies and launches longer work in `viewModelScope` through helpers
 * such as `detectDeviceTask`, `loadAvailableFirmware`, `startFlashingBlock` and `onDeviceReset`.
 * `handleFlashState` maps each `RNodeFlasher.FlashState` onto the screen. `observeFlashState` is
 * started once at creation. `MainActivity`'s bootloader flash flag is switched on when flashing
 * starts and switched off by the Complete and Error states. The calls follow the wizard's order:
 * pick a device, then detect it or pick the board by hand, choose board, band and firmware source,
 * flash, confirm a manual reset if asked, and finish.
 */
package network.columba.app.viewmodel

import android.content.Context
import android.net.Uri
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
import network.columba.app.MainActivity
import network.columba.app.R
import network.columba.app.rns.host.flasher.FirmwarePackage
import network.columba.app.rns.host.flasher.FirmwareSource
import network.columba.app.rns.host.flasher.FlashText
import network.columba.app.rns.host.flasher.FrequencyBand
import network.columba.app.rns.host.flasher.RNodeBoard
import network.columba.app.rns.host.flasher.RNodeFlasher
import network.columba.app.rns.host.usb.UsbDeviceInfo

/**
 * The RNode firmware flasher: pick a USB device, detect its board and band, choose a firmware
 * (official, another source or a custom file), flash it and provision the device; or, in
 * TNC-only mode, just write a radio configuration.
 */
@HiltViewModel
class FlasherViewModel
    @Inject
    constructor(
        @ApplicationContext private val context: Context,
    ) : ViewModel() {
        // One flasher per ViewModel, built from the application context so it does not hold on to
        // an activity.
        internal val flasher = RNodeFlasher(context)
        // Internal, so code in this module outside the class can read and update the wizard state
        // as well.
        internal val _state = MutableStateFlow(FlasherUiState())
        val state: StateFlow<FlasherUiState> = _state.asStateFlow()

        /** Hash of the firmware just flashed, written into the device once it was reset by hand. */
        internal var firmwareHashForProvisioning: String? = null
        // Inner class, so it reads `_state`, `context` and `flasher` of this ViewModel directly.
        internal val tncHelper = TncHelper()

        // The device list is loaded as soon as the ViewModel exists. Flash-state observation runs
        // in `viewModelScope` and so ends when the ViewModel is cleared.
        init {
            refreshDevices()
            viewModelScope.launch { observeFlashState() }
        }

        /** Firmware-source and TNC operations that need more than one flasher call. */
        internal inner class TncHelper {
            suspend fun flashCustomFirmware(
                deviceId: Int,
                board: RNodeBoard,
                band: FrequencyBand,
            ): Boolean {
                // Returns false without touching the device when no custom file was chosen or the
                // content resolver yields no stream.
                val uri: Uri = _state.value.customFirmwareUri ?: return false
                val stream = context.contentResolver.openInputStream(uri) ?: return false
                // `use` closes the file stream after the flasher returns or throws.
                return stream.use { flasher.flashCustomFirmware(deviceId, it, board, band) }
            }

            suspend fun applyTncConfiguration(
                deviceId: Int,
                band: FrequencyBand,
            ) {
                // The field values are read from this snapshot, taken before `tncConfiguring` is
                // set.
                val s = _state.value
                _state.update { it.copy(tncConfiguring = true, tncConfigError = null) }
                val ok =
                    runCatching {
                        // The text fields are converted to integer units: "915.0" MHz gives
                        // 915000000 Hz, and "125" kHz gives 125000 Hz. Unparsable text throws
                        // inside `runCatching`, as does a failing controller call, and both end up
                        // as `ok` false.
                        flasher.tncModeController.enableTncMode(
                            deviceId,
                            band,
                            (s.tncFrequencyMhz.toDouble() * 1_000_000).toInt(),
                            (s.tncBandwidthKhz.toDouble() * 1_000).toInt(),
                            s.tncSpreadingFactor.toInt(),
                            s.tncCodingRate.toInt(),
                            s.tncTxPower.toInt(),
                        )
                    }.getOrDefault(false)
                // `tncConfiguring` is cleared whatever the outcome, and a failure always shows the
                // same generic error text.
                _state.update {
                    it.copy(
                        tncConfiguring = false,
                        tncConfigComplete = ok,
                        tncConfigError = if (ok) null else FlashText.Resource(R.string.flasher_unknown_error),
                    )
                }
            }

            suspend fun checkAvailableSources(board: RNodeBoard) {
                // Each source for the board is checked in turn with a suspending availability
                // call, and only the sources that pass are offered.
                val sources = FirmwareSource.entriesFor(board).filter { flasher.firmwareDownloader.isSourceAvailable(it, board) }
                _state.update { it.copy(availableFirmwareSources = sources) }
            }
        }

        /** Applies one state of a running flash to the screen. */
        internal fun handleFlashState(flashState: RNodeFlasher.FlashState) {
            // Progress, reset and provisioning states update their own fields. Complete and Error
            // both move to the COMPLETE step with a `Success` or `Failure` result. Any other state
            // is ignored.
            when (flashState) {
                is RNodeFlasher.FlashState.Progress ->
                    _state.update { it.copy(isFlashing = true, flashProgress = flashState.percent, flashMessage = flashState.message) }
                is RNodeFlasher.FlashState.NeedsManualReset -> {
                    // Kept outside the UI state so it is still available when the user confirms
                    // the manual reset later.
                    firmwareHashForProvisioning = flashState.firmwareHash
                    _state.update { it.copy(needsManualReset = true, resetMessage = flashState.message) }
                }
                is RNodeFlasher.FlashState.Provisioning ->
                    _state.update { it.copy(isProvisioning = true, provisioningMessage = flashState.message) }
                is RNodeFlasher.FlashState.Complete -> {
                    // Both terminal states clear the bootloader flag that `startFlashing` set, so
                    // the activity leaves flash mode after either outcome.
                    MainActivity.setBootloaderFlashModeActive(false)
                    _state.update {
                        it.copy(
                            currentStep = FlasherStep.COMPLETE,
                            isFlashing = false,
                            isProvisioning = false,
                            needsManualReset = false,
                            flashResult = FlashResult.Success(flashState.deviceInfo),
                        )
                    }
                }
                is RNodeFlasher.FlashState.Error -> {
                    MainActivity.setBootloaderFlashModeActive(false)
                    _state.update {
                        it.copy(currentStep = FlasherStep.COMPLETE, isFlashing = false, flashResult = FlashResult.Failure(flashState.message))
                    }
                }
                else -> Unit
            }
        }

        fun selectDevice(device: UsbDeviceInfo) {
            // A new device clears any detection result or detection error, so nothing from the
            // previous device carries over.
            _state.update { it.copy(selectedDevice = device, detectedInfo = null, detectionError = null) }
        }

        /** Goes on from the chosen device: detects it, unless the board is to be picked by hand. */
        fun proceedFromDeviceSelection() {
            // Without a selected device, nothing happens.
            val device = _state.value.selectedDevice ?: return
            // Manual board selection skips detection and goes straight to choosing firmware.
            if (_state.value.useManualBoardSelection) {
                _state.update { it.copy(currentStep = FlasherStep.FIRMWARE_SELECTION) }
                return
            }
            // The detecting step is shown before the task is launched, so the screen changes even
            // before detection begins.
            _state.update { it.copy(currentStep = FlasherStep.DEVICE_DETECTION, isDetecting = true) }
            viewModelScope.launch { detectDeviceTask(device) }
        }

        /** The board is picked by hand instead of being detected. */
        fun enableSkipDetectionMode() {
            _state.update { it.copy(useManualBoardSelection = true) }
        }

        /** Only a radio configuration is written; no firmware is flashed. */
        fun enableTncConfigOnlyMode() {
            _state.update { it.copy(tncConfigOnly = true) }
        }

        fun selectBoard(board: RNodeBoard) {
            _state.update { it.copy(selectedBoard = board) }
            // The source check and the firmware load run one after the other. The load reads the
            // selected source and band only after `checkAvailableSources` has updated the state.
            viewModelScope.launch {
                tncHelper.checkAvailableSources(board)
                loadAvailableFirmware(_state.value.selectedFirmwareSource, board, _state.value.selectedBand)
            }
        }

        fun selectBand(band: FrequencyBand) {
            // Without a board the band is only stored; firmware is loaded once a board is
            // selected.
            _state.update { it.copy(selectedBand = band, bandExplicitlySelected = true) }
            val board = _state.value.selectedBoard ?: return
            viewModelScope.launch { loadAvailableFirmware(_state.value.selectedFirmwareSource, board, band) }
        }

        fun selectFirmwareSource(source: FirmwareSource) {
            // A new source clears any firmware or version chosen from the old one. The Custom
            // source loads no list, because its file comes from `setCustomFirmwareUri`.
            _state.update { it.copy(selectedFirmwareSource = source, selectedFirmware = null, selectedVersion = null) }
            val board = _state.value.selectedBoard ?: return
            if (source != FirmwareSource.Custom) viewModelScope.launch { loadAvailableFirmware(source, board, _state.value.selectedBand) }
        }

        fun setCustomFirmwareUri(uri: Uri?) {
            _state.update { it.copy(customFirmwareUri = uri) }
        }

        fun selectFirmware(firmware: FirmwarePackage) {
            // A package and a version exclude each other: choosing one clears the other.
            _state.update { it.copy(selectedFirmware = firmware, selectedVersion = null) }
        }

        fun selectVersion(version: String) {
            _state.update { it.copy(selectedVersion = version, selectedFirmware = null) }
        }

        fun goToStep(step: FlasherStep) {
            _state.update { it.copy(currentStep = step) }
        }

        /** Flashes the chosen firmware onto the selected device. */
        fun startFlashing() {
            // The state is read once; flashing needs both a device and a board, otherwise nothing
            // happens and the bootloader flag stays off.
            val s = _state.value
            val device = s.selectedDevice ?: return
            val board = s.selectedBoard ?: return
            // The flag is set before the flash starts and is cleared only by the Complete or Error
            // state in `handleFlashState`.
            MainActivity.setBootloaderFlashModeActive(true)
            // Progress is reset to 0 and any earlier result is cleared, so a second flash starts
            // with a clean screen.
            _state.update { it.copy(currentStep = FlasherStep.FLASH_PROGRESS, isFlashing = true, flashResult = null, flashProgress = 0) }
            viewModelScope.launch { startFlashingBlock(device, board, s.selectedBand) }
        }

        fun onDeviceResetConfirmed() {
            val s = _state.value
            val device = s.selectedDevice ?: return
            val board = s.selectedBoard ?: return
            // The reset prompt is hidden before the follow-up work starts, so it cannot be
            // confirmed twice while that work is running.
            _state.update { it.copy(needsManualReset = false) }
            viewModelScope.launch { onDeviceReset(device, board, s.selectedBand) }
        }

        fun applyTncConfiguration() {
            val device = _state.value.selectedDevice ?: return
            // The band is read when the call is made, not when the configuration is written.
            viewModelScope.launch { applyTncConfigurationTask(device, _state.value.selectedBand) }
        }

        // Each default reads the current field when the call is made, so callers pass only what
        // changed: `updateTncFields(txPower = "17")` keeps the other four values.
        fun updateTncFields(
            frequencyMhz: String = _state.value.tncFrequencyMhz,
            bandwidthKhz: String = _state.value.tncBandwidthKhz,
            spreadingFactor: String = _state.value.tncSpreadingFactor,
            codingRate: String = _state.value.tncCodingRate,
            txPower: String = _state.value.tncTxPower,
        ) {
            _state.update {
                it.copy(
                    tncFrequencyMhz = frequencyMhz,
                    tncBandwidthKhz = bandwidthKhz,
                    tncSpreadingFactor = spreadingFactor,
                    tncCodingRate = codingRate,
                    tncTxPower = txPower,
                )
            }
        }

        fun showCancelConfirmation(show: Boolean) {
            _state.update { it.copy(showCancelConfirmation = show) }
        }

        fun clearError() {
            _state.update { it.copy(error = null, downloadError = null, detectionError = null) }
        }

        /** Starts over with another device. */
        fun reset() {
            // The stored hash is cleared along with the whole state, so a later flash cannot
            // provision with an old hash.
            firmwareHashForProvisioning = null
            _state.value = FlasherUiState()
            refreshDevices()
        }
    }
