package network.columba.app.viewmodel

import android.util.Log
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import network.columba.app.R
import network.columba.app.data.model.BluetoothType
import network.columba.app.data.model.DiscoveredRNode
import network.columba.app.data.model.DiscoveredUsbDevice

/**
 * ViewModel for the RNode setup wizard.
 */
class RNodeWizardViewModel(
    private val reticulumProtocol: network.columba.app.reticulum.protocol.ReticulumProtocol,
    private val rnodeWizardBleScanner: RNodeWizardBleScanner,
    private val rnodeConnectionManager: RNodeConnectionManager,
    private val rnodeInterfaceFactory: RNodeInterfaceFactory,
    private val usbBridge: RNodeUsbBridge,
    private val rnodeDeviceFlasher: RNodeDeviceFlasher,
) : ViewModel() {
    /**
     * The default engine, owned by this ViewModel. cancelFlash() and onCleared() only cancel this
     * one, not an engine passed to flashFirmwareBle or flashFirmwareUsb(flashEngine).
     */
    private val engine = RNodeFlashEngine(usbBridge, rnodeDeviceFlasher)

    // ==================== State ====================

    private val _state = MutableStateFlow(RNodeWizardState())
    /**
     * A read-only view of _state, so only this ViewModel and the helpers it passes _state to can
     * mutate it.
     */
    val state: StateFlow<RNodeWizardState> = _state
    /**
     * Connection state comes straight from the connection manager and is not copied into the
     * wizard state.
     */
    val connectionState = rnodeConnectionManager.state

    // ==================== Navigation ====================

    fun nextStep() = RNodeWizardHelpers.nextStep(_state)

    fun previousStep() = RNodeWizardHelpers.previousStep(_state)

    fun goToStep(step: WizardStep) = RNodeWizardHelpers.goToStep(_state, step)

    fun canGoNext(): Boolean = _state.value.canGoNext()

    fun canGoBack(): Boolean = _state.value.canGoBack()

    // ==================== Entry Point Selection ====================

    fun selectEntryPoint(entryPoint: RNodeWizardEntryPoint) = RNodeWizardHelpers.selectEntryPoint(_state, entryPoint)

    // ==================== Repeater Configuration ====================

    fun setRepeaterSelected(selected: Boolean) = RNodeWizardHelpers.setRepeaterSelected(_state, selected)

    fun setConfigureAdvanced(configure: Boolean) = RNodeWizardHelpers.setConfigureAdvanced(_state, configure)

    fun toggleBatterySaving(enabled: Boolean) = RNodeWizardHelpers.toggleBatterySaving(_state, enabled)

    fun setMinimumBattery(percent: Int) = RNodeWizardHelpers.setMinimumBattery(_state, percent)

    fun setMaxQueuedMessages(count: Int) = RNodeWizardHelpers.setMaxQueuedMessages(_state, count)

    // ==================== Propagation Node Configuration ====================

    fun setPropagationNodeSelected(selected: Boolean) = RNodeWizardHelpers.setPropagationNodeSelected(_state, selected)

    fun onRateTableUrlChanged(url: String) = RNodeWizardHelpers.onRateTableUrlChanged(_state, url)

    // ==================== Discovery ====================

    fun startBleScan() = RNodeWizardDiscoveryCoordinator.startBleScan(_state, rnodeWizardBleScanner, viewModelScope)

    fun stopBleScan() = RNodeWizardDiscoveryCoordinator.stopBleScan(rnodeWizardBleScanner)

    /** Enumerate connected USB serial devices and publish them to the wizard state. */
    fun scanUsbDevices() {
        viewModelScope.launch {
            // Clear any previous error when the scan starts, so a stale message is not shown while
            // scanning.
            _state.update { it.copy(isScanningUsb = true, usbScanError = null) }
            try {
                // Enumeration runs on the IO dispatcher. The permission checks in the mapping
                // below run back on the launching dispatcher.
                val devices = withContext(Dispatchers.IO) { usbBridge.getConnectedUsbDevices() }
                val usbDevices =
                    devices.map { info ->
                        DiscoveredUsbDevice(
                            deviceId = info.deviceId,
                            vendorId = info.vendorId,
                            productId = info.productId,
                            deviceName = info.deviceName,
                            manufacturerName = info.manufacturerName,
                            productName = info.productName,
                            serialNumber = info.serialNumber,
                            driverType = info.driverType,
                            hasPermission = usbBridge.hasPermission(info.deviceId),
                        )
                    }
                _state.update {
                    it.copy(
                        usbDevices = usbDevices,
                        isScanningUsb = false,
                        usbScanError =
                            if (usbDevices.isEmpty()) {
                                // An empty result is not an exception, but it is still reported
                                // through usbScanError so the UI can explain it.
                                UiMessage.Text(R.string.rnode_wizard_usb_no_devices)
                            } else {
                                null
                            },
                    )
                }
                Log.d("RNodeWizardVM", "Found ${usbDevices.size} USB serial device(s)")
            } catch (e: Exception) {
                // Any failure must reset isScanningUsb, otherwise the scanning indicator would
                // never end.
                Log.e("RNodeWizardVM", "USB scan failed", e)
                // The error text uses e.message.toString(), so a null message is shown as the text
                // "null".
                _state.update {
                    it.copy(
                        isScanningUsb = false,
                        usbScanError =
                            UiMessage.Text(
                                R.string.rnode_wizard_usb_scan_failed,
                                listOf(e.message.toString()),
                            ),
                    )
                }
            }
        }
    }

    fun selectBleDevice(device: DiscoveredRNode) {
        // Stop scanning before recording the selection, so further scan results do not arrive
        // after a device is chosen.
        stopBleScan()
        RNodeWizardHelpers.selectBleDevice(_state, device)
    }

    fun selectUsbDevice(device: DiscoveredUsbDevice) = RNodeWizardHelpers.selectUsbDevice(_state, device)

    fun showBleDevicePicker() = RNodeWizardHelpers.setDevicePickerVisibility(_state, true)

    fun dismissBleDevicePicker() = RNodeWizardHelpers.setDevicePickerVisibility(_state, false)

    /**
     * BLE and USB pickers share one visibility flag, so showing either one shows "the" picker.
     */
    fun showUsbDevicePicker() = RNodeWizardHelpers.setDevicePickerVisibility(_state, true)

    /**
     * Dismissing either picker hides both, because they share the same flag.
     */
    fun dismissUsbDevicePicker() = RNodeWizardHelpers.setDevicePickerVisibility(_state, false)

    // ==================== Radio Configuration ====================

    fun setFrequency(frequencyHz: Long) = RNodeWizardHelpers.setFrequency(_state, frequencyHz)

    fun setBandwidth(bandwidthHz: Int) = RNodeWizardHelpers.setBandwidth(_state, bandwidthHz)

    fun setSpreadingFactor(sf: Int) = RNodeWizardHelpers.setSpreadingFactor(_state, sf)

    fun setCodingRate(cr: Int) = RNodeWizardHelpers.setCodingRate(_state, cr)

    fun setTxPower(txPower: Int) = RNodeWizardHelpers.setTxPower(_state, txPower)

    fun applyRegionalPreset(preset: RegionalPreset) = RNodeWizardHelpers.applyRegionalPreset(_state, preset)

    // ==================== BLE Connection ====================

    /**
     * Connect to RNode via BLE + configure radio using [interfaceName].
     */
    fun connectAndConfigureBle(interfaceName: String) =
        RNodeWizardConnectionCoordinator.connectAndConfigureBle(
            _state,
            rnodeConnectionManager,
            rnodeInterfaceFactory,
            interfaceName,
        )

    /**
     * Connect to RNode via USB-C and attach the connection, passing the USB bridge
     * and interface name.
     */
    fun connectAndConfigureUsb(interfaceName: String) =
        RNodeWizardConnectionCoordinator.connectAndConfigureUsb(
            _state,
            rnodeConnectionManager,
            rnodeInterfaceFactory,
            usbBridge,
            interfaceName,
        )

    // ==================== Firmware Flash ====================

    /** Flash firmware over BLE using the provided engine. */
    fun flashFirmwareBle(flashEngine: RNodeFlashEngine) =
        RNodeWizardFlashOrchestrator.flashFirmwareBle(flashEngine, _state, viewModelScope)

    /** Flash firmware using default USB transports. */
    fun flashFirmwareUsb() = flashFirmwareUsb(engine)

    /** Flash firmware using the provided USB engine. */
    fun flashFirmwareUsb(flashEngine: RNodeFlashEngine) =
        RNodeWizardFlashOrchestrator.flashFirmwareUsb(flashEngine, _state, viewModelScope)

    fun cancelFlash() = RNodeWizardFlashOrchestrator.cancelFlash(engine)

    /**
     * Resolve the target board from the selected device + product combination.
     */
    fun resolveTargetBoard(): FlashableBoard? = RNodeWizardHelpers.resolveTargetBoard(_state)

    // ==================== Device Name ====================

    fun updateDeviceName(name: String) = RNodeWizardHelpers.updateDeviceName(_state, name)

    // ==================== Reconnect / Needs Setup ====================

    /**
     * Initialize wizard for "needs setup" flow. Scans BLE for the RNode by name
     * and stores the discovered device for reconnection.
     */
    fun initializeForReconnect(
        deviceName: String,
        deviceType: BluetoothType,
    ) {
        // The holder is handed to the discovery coordinator so a scan match can be read back here.
        val found = Ref.ObjectRef<DiscoveredRNode?>()
        RNodeWizardDiscoveryCoordinator.initializeForReconnect(
            _state,
            rnodeWizardBleScanner,
            deviceName,
            deviceType,
            viewModelScope,
            found,
        )
        // This only connects if the holder was filled by the time initializeForReconnect returned.
        // Otherwise nothing connects here, and the onConnected callback is a no-op.
        if (found.element != null) {
            connectForReconnect(found.element!!, onConnected = {})
        }
    }

    /** Connect to the device for reconnection without applying radio config. */
    fun connectForReconnect(
        device: DiscoveredRNode,
        onConnected: () -> Unit,
    ) = RNodeWizardConnectionCoordinator.connectForReconnect(
        _state,
        rnodeConnectionManager,
        rnodeInterfaceFactory,
        device,
        onConnected,
    )

    // ==================== Configuration Application ====================

    /**
     * Apply configuration and finish the wizard, handing the RNode and its radio
     * parameters to the save callbacks.
     */
    fun applyConfigAndFinish(
        onSaveRNode: (String, String, BluetoothType) -> Unit,
        onSaveRNodeEnhanced: (
            name: String,
            deviceId: String,
            type: BluetoothType,
            frequency: Long,
            bandwidth: Int,
            txPower: Int,
            spreadingFactor: Int,
            codingRate: Int,
        ) -> Unit,
    ) = RNodeWizardConnectionCoordinator.applyConfigAndFinish(
        _state,
        rnodeConnectionManager,
        onSaveRNode,
        onSaveRNodeEnhanced,
        viewModelScope,
    )

    /** Reset wizard state while preserving the detected connection type. */
    fun reset() = RNodeWizardHelpers.reset(_state)

    /** Stop scans and cancel any in-flight flash when the ViewModel is cleared. */
    override fun onCleared() {
        super.onCleared()
        // Cancel the owned flash before the scope is gone. The BLE scanner is stopped explicitly
        // because it is not tied to viewModelScope cancellation here.
        engine.cancelFlash()
        stopBleScan()
    }
}
