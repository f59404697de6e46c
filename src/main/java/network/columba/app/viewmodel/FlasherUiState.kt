/*
 * Holds everything a screen needs to show a step-by-step firmware flashing flow for a USB-attached
 * radio board: the current step, device discovery and permission, board detection, firmware source
 * and download, flash progress, post-flash provisioning, a TNC-only configuration path and the
 * final result. Every property is a read-only val with a default, so a new instance is the
 * starting state. Each change means building a new instance, and the generated copy() lets a
 * caller override only the fields that differ.
 */
package network.columba.app.viewmodel

import android.net.Uri
import network.columba.app.data.model.FrequencyRegion
import network.columba.app.data.model.ModemPreset
import network.columba.app.rns.host.flasher.FirmwarePackage
import network.columba.app.rns.host.flasher.FirmwareSource
import network.columba.app.rns.host.flasher.FlashText
import network.columba.app.rns.host.flasher.FrequencyBand
import network.columba.app.rns.host.flasher.RNodeBoard
import network.columba.app.rns.host.flasher.RNodeDeviceInfo
import network.columba.app.rns.host.usb.UsbDeviceInfo

/**
 * Defaults set the opening state: the DEVICE_SELECTION step, no device chosen, the Official
 * firmware source, the BAND_868_915 band and zero download and flash progress. Error and message
 * fields are nullable and start as null. The TNC radio settings are kept as Strings, so they can
 * hold any text typed in. They start at "868.0", "125", "8", "5" and "17", and the code that reads
 * them must turn that text into numbers itself.
 */
data class FlasherUiState(
    // Navigation state
    val currentStep: FlasherStep = FlasherStep.DEVICE_SELECTION,
    // Device selection
    val connectedDevices: List<UsbDeviceInfo> = emptyList(),
    val selectedDevice: UsbDeviceInfo? = null,
    val isRefreshingDevices: Boolean = false,
    val permissionPending: Boolean = false,
    val permissionError: UiMessage? = null,
    // Detection
    val isDetecting: Boolean = false,
    val detectedInfo: RNodeDeviceInfo? = null,
    val detectionError: FlashText? = null,
    val useManualBoardSelection: Boolean = false,
    // Firmware source
    val availableFirmwareSources: List<FirmwareSource>? = null,
    val selectedFirmwareSource: FirmwareSource = FirmwareSource.Official,
    val customFirmwareUri: Uri? = null,
    val customFirmwareUrl: String = "",
    // Selected options
    val selectedBoard: RNodeBoard? = null,
    val selectedBand: FrequencyBand = FrequencyBand.BAND_868_915,
    // Track if user explicitly selected a band (vs auto-selected based on board compatibility)
    val bandExplicitlySelected: Boolean = false,
    // Download metadata
    val availableFirmware: List<FirmwarePackage> = emptyList(),
    val selectedFirmware: FirmwarePackage? = null,
    val availableVersions: List<String> = emptyList(),
    val selectedVersion: String? = null,
    val isDownloadingFirmware: Boolean = false,
    val downloadProgress: Int = 0,
    val downloadError: UiMessage? = null,
    // Flash progress
    val flashProgress: Int = 0,
    val flashMessage: FlashText? = null,
    val isFlashing: Boolean = false,
    val showCancelConfirmation: Boolean = false,
    val needsManualReset: Boolean = false,
    val resetMessage: FlashText? = null,
    // Post-flash provisioning
    val isProvisioning: Boolean = false,
    val provisioningMessage: FlashText? = null,
    // TNC config mode
    val tncConfigOnly: Boolean = false,
    val tncSelectedRegion: FrequencyRegion? = null,
    val tncSelectedPreset: ModemPreset = ModemPreset.DEFAULT,
    val tncFrequencyMhz: String = "868.0",
    val tncBandwidthKhz: String = "125",
    val tncSpreadingFactor: String = "8",
    val tncCodingRate: String = "5",
    val tncTxPower: String = "17",
    val tncConfiguring: Boolean = false,
    val tncConfigError: FlashText? = null,
    val tncConfigComplete: Boolean = false,
    // Result
    val flashResult: FlashResult? = null,
    val isLoading: Boolean = false,
    val error: FlashText? = null,
)
