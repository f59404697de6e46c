/*
 * Drives the RNode setup wizard through one MutableStateFlow of RNodeWizardState that every action
 * replaces with a copy, so the screen only ever reads `state`. A device comes from a Bluetooth
 * scan, the bonded list, a USB enumeration or a TCP host check, and then the region, preset and
 * modem choices overwrite the radio fields. `saveConfiguration` validates a snapshot of the state
 * and builds one InterfaceConfig.RNode from it. That config is updated when an interface id was
 * loaded by `loadExistingConfig`, and inserted otherwise. USB-to-Bluetooth pairing keeps its scan
 * callbacks, broadcast receivers, pairing handler and found device in mutable fields shared with
 * helper classes that receive this view model, and `onCleared` stops and releases them.
 */
package network.columba.app.viewmodel

import android.annotation.SuppressLint
import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothManager
import android.bluetooth.BluetoothDevice
import android.bluetooth.le.ScanCallback
import android.bluetooth.le.ScanResult
import android.content.BroadcastReceiver
import android.content.Context
import android.content.IntentFilter
import android.content.SharedPreferences
import android.util.Log
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.withTimeoutOrNull
import network.columba.app.R
import network.columba.app.data.model.BluetoothType
import network.columba.app.data.model.DeviceTypeCache
import network.columba.app.data.model.DiscoveredRNode
import network.columba.app.data.model.DiscoveredUsbDevice
import network.columba.app.data.model.FrequencyRegion
import network.columba.app.data.model.FrequencyRegions
import network.columba.app.data.model.ModemPreset
import network.columba.app.data.model.RNodeRegionalPreset
import network.columba.app.repository.InterfaceRepository
import network.columba.app.rns.api.model.InterfaceConfig
import network.columba.app.rns.host.ble.util.BlePairingHandler
import network.columba.app.rns.host.flasher.FrequencyBand
import network.columba.app.rns.host.flasher.RNodeFlasher
import network.columba.app.rns.host.usb.KotlinUSBBridge
import network.columba.app.service.InterfaceConfigManager

/** The RNode wizard screen: the chosen device and radio settings, and the save and transport results. */
data class RNodeWizardState(
    val currentStep: WizardStep = WizardStep.DEVICE_DISCOVERY,
    val isEditMode: Boolean = false,
    val editingInterfaceId: Long? = null,
    val isPairingRepairMode: Boolean = false,
    val pairingRepairDeviceName: String? = null,
    val transportMode: Boolean = false,
    val transportConfiguring: Boolean = false,
    val transportConfigError: UiMessage? = null,
    val transportModeSuccess: Boolean = false,
    val discoveredDevices: List<DiscoveredRNode> = emptyList(),
    val selectedDevice: DiscoveredRNode? = null,
    val usbDevices: List<DiscoveredUsbDevice> = emptyList(),
    val selectedUsbDevice: DiscoveredUsbDevice? = null,
    val isScanning: Boolean = false,
    val isScanningUsb: Boolean = false,
    val scanError: UiMessage? = null,
    val usbScanError: UiMessage? = null,
    val isRequestingUsbPermission: Boolean = false,
    val isAwaitingUsbPermission: Boolean = false,
    val isPairing: Boolean = false,
    val isWaitingForPairing: Boolean = false,
    val isWaitingForReconnect: Boolean = false,
    val pairingTimeRemaining: Int = 0,
    val selectedAddress: String? = null,
    val selectedName: String? = null,
    val isUsbPairingMode: Boolean = false,
    val usbBluetoothPin: String? = null,
    val usbStatus: UiMessage? = null,
    val pinStatus: UiMessage? = null,
    val requestingPairingPin: String? = null,
    val showPinDialog: Boolean = false,
    val enteredPin: String = "",
    val showBluetoothDisabledPrompt: Boolean = false,
    val pairingError: UiMessage? = null,
    val usbPairingPhase: UsbPairingPhase? = null,
    val uiMessage: UiMessage? = null,
    val statusMessage: UiMessage? = null,
    val selectedCountry: String? = null,
    val selectedRegion: FrequencyRegion? = null,
    val selectedPreset: RNodeRegionalPreset? = null,
    val selectedModemPreset: ModemPreset = ModemPreset.DEFAULT,
    val interfaceName: String = "RNode LoRa",
    val frequency: Long = 915_000_000L,
    val bandwidth: Int = 125_000,
    val spreadingFactor: Int = 7,
    val codingRate: Int = 5,
    val txPower: Int = 7,
    val stAlock: Double? = null,
    val ltAlock: Double? = null,
    val isLoading: Boolean = false,
    val isSaving: Boolean = false,
    val tcpHost: String = "",
    val isTcpValidating: Boolean = false,
    val tcpValidationSuccess: Boolean? = null,
    val tcpValidationMessage: UiMessage? = null,
    val saveError: UiMessage? = null,
    val saveSuccess: Boolean = false,
    val error: UiMessage? = null,
    val errorMessage: UiMessage? = null,
)

/**
 * ViewModel for the RNode setup wizard: pick a Bluetooth or USB RNode, its region and modem
 * preset, review the radio settings, then save the interface (or put a USB RNode into transport
 * mode).
 */
@HiltViewModel
class RNodeWizardViewModel
    /**
     * Hilt supplies the application context, so the lazily built flasher, USB bridge, adapter and
     * preferences below do not hold a screen.
     */
    @Inject
    constructor(
        @ApplicationContext internal val context: Context,
        internal val interfaceRepository: InterfaceRepository,
        internal val configManager: InterfaceConfigManager,
    ) : ViewModel() {
        // Internal so the pairing and scan helpers that receive this view model can write the
        // state too; `update` retries its copy against the latest value, so callbacks and
        // coroutines changing different fields do not overwrite each other.
        internal val _state = MutableStateFlow(RNodeWizardState())
        val state: StateFlow<RNodeWizardState> = _state.asStateFlow()
        // Created on first use, so merely opening the wizard touches no USB code.
        internal val flasher by lazy { RNodeFlasher(context) }
        internal val usbBridge by lazy { KotlinUSBBridge.getInstance(context) }
        // Null when the system service is not a BluetoothManager; every use goes through `?.`, so
        // without an adapter the scans and pairing steps do nothing instead of throwing.
        internal val bluetoothAdapter: BluetoothAdapter? by lazy {
            (context.getSystemService(Context.BLUETOOTH_SERVICE) as? BluetoothManager)?.adapter
        }
        internal val deviceTypePrefs: SharedPreferences by lazy { context.getSharedPreferences("rnode_device_types", Context.MODE_PRIVATE) }
        // Read when bonded devices are listed, to restore a type the user chose before, and
        // written by `setDeviceType`.
        private val deviceTypeCache: DeviceTypeCache = RNodeWizardDeviceTypeCache(this)

        /** The running BLE scans that look for the RNode being paired; null when none runs. */
        internal var pairingScanCallback: ScanCallback? = null
        // Set by `startBleScanForPairingEarly`; `stopAllPairingScans` stops this scan and
        // `pairingScanCallback` together and clears both fields.
        internal var earlyBleScanCallback: ScanCallback? = null
        // Created and registered on the first pairing attempt and then reused; `onCleared`
        // unregisters it.
        internal var pairingHandler: BlePairingHandler? = null

        /** The unbonded RNode a pairing scan found, with the transport and signal it was seen on. */
        internal var discoveredPairingDevice: BluetoothDevice? = null
        internal var discoveredPairingTransport: Int? = null
        internal var discoveredPairingRssi: Int? = null
        // Each registration first unregisters the receiver already held in the same field, so at
        // most one of each kind is registered; `onCleared` unregisters whatever remains.
        internal var classicDiscoveryReceiver: BroadcastReceiver? = null
        internal var bondReceiver: BroadcastReceiver? = null
        // Kept so that `exitUsbBluetoothPairingMode` can cancel a pairing run that is still in
        // progress.
        private var usbPairingJob: Job? = null

        // ==================== Navigation ====================

        fun goToNextStep() {
            // An incomplete step blocks moving forward; on the last enum entry `getOrElse` keeps
            // the current step, because ordinal + 1 has no entry.
            if (!canProceed()) return
            _state.update { s -> s.copy(currentStep = WizardStep.entries.getOrElse(s.currentStep.ordinal + 1) { s.currentStep }) }
        }

        fun goToPreviousStep() {
            // On the first step, ordinal - 1 is -1 and `getOrElse` keeps the current step, so
            // going back never fails.
            _state.update { s -> s.copy(currentStep = WizardStep.entries.getOrElse(s.currentStep.ordinal - 1) { s.currentStep }) }
        }

        /** Whether the current step has what the next one needs. */
        fun canProceed(): Boolean {
            val s = _state.value
            return when (s.currentStep) {
                // A TCP host counts only after a check succeeded; null (never checked, or reset by
                // typing or by selecting a device) blocks like false.
                WizardStep.DEVICE_DISCOVERY -> s.selectedDevice != null || s.selectedUsbDevice != null || s.tcpValidationSuccess == true
                WizardStep.REGION_SELECTION -> s.selectedRegion != null || s.selectedPreset != null
                WizardStep.MODEM_PRESET, WizardStep.FREQUENCY_SLOT -> true
                // Blocked while a save runs, so a second tap cannot start a parallel insert.
                WizardStep.REVIEW_CONFIGURE -> s.interfaceName.isNotBlank() && !s.isSaving
            }
        }

        // ==================== Modes ====================

        fun setTransportMode(enabled: Boolean) {
            // Only sets the flag; `applyTransportMode` acts on the selected USB device whatever
            // this flag holds.
            _state.update { it.copy(transportMode = enabled) }
        }

        fun enableTransportMode() = setTransportMode(true)

        fun initializeEditMode(interfaceId: Long) = loadExistingConfig(interfaceId, repairPairing = false)

        fun initializeFixPairingMode(interfaceId: Long) = loadExistingConfig(interfaceId, repairPairing = true)

        /** Loads a saved RNode interface into the wizard, to edit it or to pair its device again. */
        fun loadExistingConfig(
            interfaceId: Long,
            repairPairing: Boolean,
        ) {
            viewModelScope.launch {
                // A missing interface or a config that is not an RNode ends the coroutine
                // silently, leaving the wizard in create mode, so a later save inserts a new
                // interface.
                val config = interfaceRepository.getInterfaceById(interfaceId)?.let { interfaceRepository.entityToConfig(it) } as? InterfaceConfig.RNode ?: return@launch
                _state.update {
                    it.copy(
                        isEditMode = true,
                        editingInterfaceId = interfaceId,
                        isPairingRepairMode = repairPairing,
                        pairingRepairDeviceName = config.targetDeviceName.takeIf { repairPairing },
                        interfaceName = config.name,
                        tcpHost = config.tcpHost.orEmpty(),
                        frequency = config.frequency,
                        bandwidth = config.bandwidth,
                        spreadingFactor = config.spreadingFactor,
                        codingRate = config.codingRate,
                        txPower = config.txPower,
                        stAlock = config.stAlock,
                        ltAlock = config.ltAlock,
                        selectedDevice =
                            config.targetDeviceAddress?.let { address ->
                                DiscoveredRNode(config.targetDeviceName, address, bluetoothTypeOf(config.connectionMode), null, true)
                            },
                        // A USB RNode keeps its device, so saving the edit keeps the USB link.
                        selectedUsbDevice =
                            config.usbDeviceId?.let { id ->
                                DiscoveredUsbDevice(id, config.usbVendorId ?: 0, config.usbProductId ?: 0, config.targetDeviceName, null, null, null, hasPermission = true)
                            },
                    )
                }
            }
        }

        // ==================== Devices ====================

        /** Lists the paired Bluetooth devices whose name marks them as RNodes. */
        fun preselectBluetoothDevice() {
            // Read once, so devices bonded later show up only on the next call or scan.
            val bonded = bondedRNodes()
            // An earlier choice is kept; otherwise a device is preselected only when exactly one
            // bonded RNode exists, because `singleOrNull` gives null for zero or for two or more.
            _state.update { it.copy(discoveredDevices = bonded, selectedDevice = it.selectedDevice ?: bonded.singleOrNull()) }
        }

        /** Looks for RNodes: advertising over BLE for a while, and the paired ones. */
        fun startBleScan() {
            // Runs in viewModelScope, so leaving the screen cancels the scan.
            viewModelScope.launch { scanDevices() }
        }

        @SuppressLint("MissingPermission")
        private fun bondedRNodes(): List<DiscoveredRNode> =
            runCatching { bluetoothAdapter?.bondedDevices.orEmpty() }.getOrDefault(emptySet())
                .filter { it.name?.startsWith("RNode", ignoreCase = true) == true }
                .map { DiscoveredRNode(it.name, it.address, deviceTypeCache.getCachedType(it.address) ?: BluetoothType.CLASSIC, null, true, it) }

        /** Collects the RNodes that advertise during the scan window, listing each as it is found. */
        @SuppressLint("MissingPermission")
        internal suspend fun performBleScan(
            addresses: MutableSet<String>,
            devices: MutableMap<String, DiscoveredRNode>,
        ) {
            // With no LE scanner, because Bluetooth is off or absent, the method returns at once
            // and the caller's set and map stay as they were.
            val scanner = runCatching { bluetoothAdapter?.bluetoothLeScanner }.getOrNull() ?: return
            val callback =
                BleScanCallback(addresses, this) { device ->
                    devices[device.address] = device
                    _state.update { it.copy(discoveredDevices = devices.values.toList()) }
                }
            // The finally block stops the scan even when the coroutine is cancelled during the
            // ten-second delay; a failing stop is swallowed, because the adapter may already be
            // off.
            try {
                scanner.startScan(callback)
                delay(BLE_SCAN_MS)
            } finally {
                runCatching { scanner.stopScan(callback) }
            }
        }

        internal fun addBondedRNodes(
            addresses: Set<String>,
            devices: MutableMap<String, DiscoveredRNode>,
        ) {
            // Bonded RNodes are added only when the scan did not see them, so a scanned entry with
            // its signal strength is never replaced by the bonded copy without one.
            bondedRNodes().filter { it.address !in addresses }.forEach { devices[it.address] = it }
        }

        /** The selected device as the scan saw it, or as it was when the scan did not see it. */
        internal fun updateSelectedFromScan(found: Collection<DiscoveredRNode>): DiscoveredRNode? =
            _state.value.selectedDevice?.let { selected -> found.firstOrNull { it.address == selected.address } ?: selected }

        internal fun finalizeScan(
            devices: List<DiscoveredRNode>,
            selected: DiscoveredRNode?,
        ) = _state.update { it.copy(isScanning = false, discoveredDevices = devices, selectedDevice = selected) }

        // Any edit resets the earlier check, so the discovery step needs a fresh successful check
        // for the new host.
        fun updateTcpHost(host: String) = _state.update { it.copy(tcpHost = host, tcpValidationSuccess = null, tcpValidationMessage = null) }

        /** Checks that an RNode answers on its TCP port at the typed host; one that does can be saved. */
        fun checkTcpConnection() {
            // Both device selections are cleared because `saveConfiguration` uses the TCP host
            // only when no Bluetooth or USB device is selected.
            _state.update { it.copy(selectedDevice = null, selectedUsbDevice = null) }
            // The port is taken from a default InterfaceConfig.RNode, so the check and the saved
            // config use the same port.
            viewModelScope.launch { validateTcpConnection(_state, _state.value.tcpHost.trim(), InterfaceConfig.RNode().tcpPort) }
        }

        fun selectDevice(device: DiscoveredRNode) {
            // Clears the TCP result so that the discovery step passes on this device, and clears
            // the USB choice so that only one transport is selected.
            _state.update { it.copy(selectedDevice = device, selectedUsbDevice = null, tcpValidationSuccess = null, interfaceName = it.interfaceNameAfterSelecting(device)) }
        }

        fun selectUsbDevice(device: DiscoveredUsbDevice) {
            // Unlike `requestUsbPermission`, this leaves the interface name unchanged.
            _state.update { it.copy(selectedUsbDevice = device, selectedDevice = null, tcpValidationSuccess = null) }
        }

        fun setDeviceType(
            device: DiscoveredRNode,
            type: BluetoothType,
        ) {
            val updated = device.copy(type = type)
            // Cached by address, so the next bonded-device listing restores the choice.
            deviceTypeCache.cacheType(device.address, type)
            // Both the list entry and the current selection are replaced, keeping the two copies
            // of the device the same.
            _state.update { s ->
                s.copy(
                    discoveredDevices = s.discoveredDevices.map { if (it.address == device.address) updated else it },
                    selectedDevice = if (s.selectedDevice?.address == device.address) updated else s.selectedDevice,
                )
            }
        }

        /** Selects the device once the system has associated it with the app. */
        fun requestDeviceAssociation(
            device: DiscoveredRNode,
            onAssociated: () -> Unit,
        ) {
            onAssociated()
        }

        /** Starts bonding with an unpaired RNode; the system asks for its PIN. */
        fun initiateBluetoothPairing(device: DiscoveredRNode) {
            viewModelScope.launch { runBluetoothPairing(device) }
        }

        /** Scans over BLE for a device of that name, for as long as a pairing waits for it. */
        @SuppressLint("MissingPermission")
        internal suspend fun scanForDeviceByName(
            name: String,
            type: BluetoothType,
        ): DiscoveredRNode? {
            // Returns null without scanning when no LE scanner is available.
            val scanner = runCatching { bluetoothAdapter?.bluetoothLeScanner }.getOrNull() ?: return null
            val found = CompletableDeferred<DiscoveredRNode>()
            val callback =
                object : ScanCallback() {
                    override fun onScanResult(
                        callbackType: Int,
                        result: ScanResult,
                    ) {
                        val d = result.device
                        // Names are matched exactly and with regard to case, and a nameless device
                        // never matches; later matches are ignored, because a completed deferred
                        // keeps its first value.
                        if (d.name == name) found.complete(DiscoveredRNode(name, d.address, type, result.rssi, d.bondState == BluetoothDevice.BOND_BONDED, d))
                    }
                }
            scanner.startScan(callback)
            return try {
                // After thirty seconds without a match the result is null; the finally block stops
                // the scan on a match, on the timeout and on cancellation.
                withTimeoutOrNull(RECONNECT_SCAN_MS) { found.await() }
            } finally {
                runCatching { scanner.stopScan(callback) }
            }
        }

        internal fun updateDeviceRssi(
            address: String,
            rssi: Int,
        ) = _state.update { s -> s.copy(discoveredDevices = s.discoveredDevices.map { if (it.address == address) it.copy(rssi = rssi) else it }) }

        // Also ends the scanning state, so the screen shows the error and no spinner.
        internal fun setScanError(error: UiMessage) = _state.update { it.copy(isScanning = false, scanError = error) }

        /** Lists the USB serial devices attached now. */
        fun scanUsbDevices() {
            viewModelScope.launch {
                // Clears the previous error before enumerating, so an old "no devices" message
                // does not linger during a new scan.
                _state.update { it.copy(isScanningUsb = true, usbScanError = null) }
                try {
                    val devices =
                        withContext(Dispatchers.IO) { flasher.getConnectedDevices() }.map { info ->
                            DiscoveredUsbDevice(
                                deviceId = info.deviceId,
                                vendorId = info.vendorId,
                                productId = info.productId,
                                deviceName = info.deviceName,
                                manufacturerName = info.manufacturerName,
                                productName = info.productName,
                                serialNumber = info.serialNumber,
                                chipType = info.driverType,
                                hasPermission = true,
                            )
                        }
                    _state.update {
                        it.copy(
                            usbDevices = devices,
                            isScanningUsb = false,
                            usbScanError = if (devices.isEmpty()) UiMessage.Text(R.string.rnode_wizard_usb_no_devices) else null,
                        )
                    }
                } catch (e: Exception) {
                    Log.e(TAG, "USB scan failed", e)
                    _state.update {
                        it.copy(isScanningUsb = false, usbScanError = UiMessage.Text(R.string.rnode_wizard_usb_scan_failed, listOf(e.message.toString())))
                    }
                }
            }
        }

        /** Asks the system for access to a USB device, then marks it as usable and selects it. */
        fun requestUsbPermission(device: DiscoveredUsbDevice) {
            viewModelScope.launch {
                _state.update { it.copy(isRequestingUsbPermission = true) }
                // A failing permission request counts as denied.
                val granted = runCatching { usbBridge.requestPermission(device.deviceId) }.getOrDefault(false)
                val updated = device.copy(hasPermission = granted)
                _state.update { s ->
                    s.copy(
                        isRequestingUsbPermission = false,
                        usbDevices = s.usbDevices.map { if (it.deviceId == device.deviceId) updated else it },
                        selectedUsbDevice = if (granted) updated else s.selectedUsbDevice,
                        interfaceName = if (granted && s.interfaceName == "RNode LoRa") "RNode USB" else s.interfaceName,
                        usbScanError = if (granted) null else UiMessage.Text(R.string.rnode_wizard_usb_permission_denied),
                    )
                }
            }
        }

        /** Has the selected USB RNode show a PIN and pair over Bluetooth; a PIN it does not send is asked for. */
        fun enterUsbBluetoothPairingMode() {
            // Does nothing when no USB device is selected.
            val device = _state.value.selectedUsbDevice ?: return
            // The job is kept so that leaving pairing mode can cancel a run that is still waiting.
            usbPairingJob = viewModelScope.launch { RNodeWizardBluetoothPairingJob(this@RNodeWizardViewModel, device).run() }
        }

        /** Leaves pairing mode; an attempt still waiting for the PIN ends without asking for it. */
        fun exitUsbBluetoothPairingMode() {
            // Cancels the running pairing first, so its remaining steps do not undo the cleanup
            // started below.
            usbPairingJob?.cancel()
            viewModelScope.launch { ExitUsbBluetoothPairingMode(this@RNodeWizardViewModel).execute() }
        }

        fun updateEnteredPin(pin: String) = _state.update { it.copy(enteredPin = pin) }

        fun submitManualPin(pin: String) {
            // Resolves to the two-argument `submitManualPin` that takes the view model, not to
            // this one-argument method, so it does not recurse.
            viewModelScope.launch { submitManualPin(this@RNodeWizardViewModel, pin) }
        }

        fun cancelManualPinEntry() {
            viewModelScope.launch { cancelManualPinEntryBody() }
        }

        @SuppressLint("MissingPermission")
        private fun bondedAddresses(): Set<String> = runCatching { bluetoothAdapter?.bondedDevices.orEmpty() }.getOrDefault(emptySet()).map { it.address }.toSet()

        private fun registerPairingReceiver(
            receiver: BroadcastReceiver,
            vararg actions: String,
        ) = context.registerReceiver(receiver, IntentFilter().apply { actions.forEach(::addAction) }, Context.RECEIVER_EXPORTED)

        /** Classic discovery that keeps the first unbonded RNode while the PIN is awaited. */
        @SuppressLint("MissingPermission")
        internal fun startClassicBluetoothDiscoveryForPairing() {
            // Unregistering a receiver that is no longer registered throws, so the call is wrapped
            // in runCatching; the old receiver must go first, otherwise two would handle the same
            // broadcasts.
            classicDiscoveryReceiver?.let { runCatching { context.unregisterReceiver(it) } }
            // Addresses bonded before discovery starts are passed in, so the receiver can tell a
            // new RNode from one that is already paired.
            classicDiscoveryReceiver = EarlyClassicDiscoveryReceiver(this, bondedAddresses()).also { registerPairingReceiver(it, BluetoothDevice.ACTION_FOUND, BluetoothAdapter.ACTION_DISCOVERY_FINISHED) }
            runCatching { bluetoothAdapter?.startDiscovery() }
        }

        /** A BLE scan that keeps the first unbonded RNode while the PIN is awaited. */
        @SuppressLint("MissingPermission")
        internal fun startBleScanForPairingEarly() {
            val scanner = runCatching { bluetoothAdapter?.bluetoothLeScanner }.getOrNull() ?: return
            // The callback is stored so that `stopAllPairingScans` can stop it later; a separate
            // coroutine ends it on timeout.
            BleEarlyScanCallback(bondedAddresses(), this, scanner).also { earlyBleScanCallback = it }.let(scanner::startScan)
            viewModelScope.launch { earlyBleScanTimeout(this@RNodeWizardViewModel, scanner) }
        }

        /** With the PIN known, bonds the RNode already found, or looks for it over Classic and LE, answering with [pin]. */
        @SuppressLint("MissingPermission")
        internal fun initiateAutoPairingWithPin(pin: String) {
            // A device already found by the early scans is bonded directly, with no new discovery;
            // `return` here returns the Unit of that call.
            discoveredPairingDevice?.let { return pairWithDiscoveredDevice(it, pin) }
            val bonded = bondedAddresses()
            // An existing handler is reused, so a second attempt does not register another one.
            pairingHandler = pairingHandler ?: BlePairingHandler(context).also { it.register() }
            _state.update { it.copy(usbPairingPhase = UsbPairingPhase.Scanning) }
            classicDiscoveryReceiver?.let { runCatching { context.unregisterReceiver(it) } }
            // Classic discovery starts before the LE lookup, so it still runs when no LE scanner
            // exists and the method returns early below.
            classicDiscoveryReceiver = ClassicDiscoveryReceiver(this, bonded, pin).also { registerPairingReceiver(it, BluetoothDevice.ACTION_FOUND, BluetoothAdapter.ACTION_DISCOVERY_FINISHED) }
            runCatching { bluetoothAdapter?.startDiscovery() }
            val scanner = runCatching { bluetoothAdapter?.bluetoothLeScanner }.getOrNull() ?: return
            // Both scans get the PIN, so whichever one finds the device first can bond it.
            BleScanCallbackForPairing(bonded, scanner, this, pin).also { pairingScanCallback = it }.let(scanner::startScan)
            viewModelScope.launch { stopBleScanOnPairingTimeout(scanner) }
        }

        /** Bonds the RNode a pairing scan found, answering its pairing request with [pin]; once bonded it is selected. */
        @SuppressLint("MissingPermission")
        internal fun pairWithDiscoveredDevice(
            device: BluetoothDevice,
            pin: String,
        ) {
            // A device with no name is shown by its address.
            val name = device.name ?: device.address
            // The PIN is tied to this device's address, so the pairing request from this device is
            // answered with it.
            pairingHandler = (pairingHandler ?: BlePairingHandler(context).also { it.register() }).also { it.setAutoPairPin(pin, device.address) }
            bondReceiver?.let { runCatching { context.unregisterReceiver(it) } }
            // Any earlier bond receiver is dropped first, so only this device's bond-state changes
            // are handled.
            bondReceiver = PairWithDiscoveredDeviceReceiver(device, this, name).also { registerPairingReceiver(it, BluetoothDevice.ACTION_BOND_STATE_CHANGED) }
            markDevicePairing(device, name)
        }

        /** Selects the RNode just paired over Bluetooth in place of the USB device that put it into pairing mode. */
        internal fun selectBluetoothDevice(
            name: String,
            device: BluetoothDevice,
        ) {
            PairedDeviceStateUpdate(name, device, this).update()
            // Clearing the USB selection and the pairing mode makes the paired Bluetooth device
            // the only transport that saving will use.
            _state.update { it.copy(selectedUsbDevice = null, isUsbPairingMode = false) }
        }

        /** Stops the scans that look for a device to pair. */
        @SuppressLint("MissingPermission")
        internal fun stopAllPairingScans() {
            val scanner = runCatching { bluetoothAdapter?.bluetoothLeScanner }.getOrNull()
            // Each scan is stopped on its own, so a failure on one still lets the other stop; a
            // null scanner skips both.
            listOfNotNull(pairingScanCallback, earlyBleScanCallback).forEach { cb -> runCatching { scanner?.stopScan(cb) } }
            // Clearing both fields makes a second call do nothing to the LE scans; the receivers
            // stay registered until `onCleared`.
            pairingScanCallback = null
            earlyBleScanCallback = null
            runCatching { bluetoothAdapter?.cancelDiscovery() }
        }

        override fun onCleared() {
            stopAllPairingScans()
            // Receivers registered on the application context outlive the view model, so they must
            // be unregistered here.
            listOfNotNull(classicDiscoveryReceiver, bondReceiver).forEach { runCatching { context.unregisterReceiver(it) } }
            classicDiscoveryReceiver = null
            bondReceiver = null
            pairingHandler?.unregister()
            pairingHandler = null
            super.onCleared()
        }

        // ==================== Region and radio ====================

        fun selectCountry(country: String) {
            _state.update { it.copy(selectedCountry = country) }
        }

        fun selectRegion(code: String) {
            // `selectFrequencyRegion` returns Unit, which is not null, so `selectCountry` runs
            // only when the code is not a known region id.
            FrequencyRegions.findById(code)?.let(::selectFrequencyRegion) ?: selectCountry(code)
        }

        fun selectFrequencyRegion(region: FrequencyRegion) {
            _state.update {
                // Clears the preset and resets the frequency and transmit power to the region's
                // defaults, leaving bandwidth, spreading factor and coding rate as they were.
                it.copy(selectedRegion = region, selectedPreset = null, frequency = region.frequency, txPower = region.defaultTxPower)
            }
        }

        fun selectPreset(preset: RNodeRegionalPreset) {
            // `selectedRegion` is left as it is, so a region chosen earlier still bounds the
            // preset's frequency when the settings are validated.
            _state.update {
                it.copy(
                    selectedPreset = preset,
                    frequency = preset.frequency,
                    bandwidth = preset.bandwidth,
                    spreadingFactor = preset.spreadingFactor,
                    codingRate = preset.codingRate,
                    txPower = preset.txPower ?: it.txPower,
                    ltAlock = preset.longTermAirtimeLimit?.toDouble() ?: it.ltAlock,
                )
            }
        }

        fun selectModemPreset(preset: ModemPreset) {
            _state.update {
                // Sets only bandwidth, spreading factor and coding rate; frequency and power come
                // from the region or preset.
                it.copy(selectedModemPreset = preset, bandwidth = preset.bandwidthHz, spreadingFactor = preset.spreadingFactor, codingRate = preset.codingRate)
            }
        }

        /** Radio settings handed in by the caller (a discovered interface), applied where given. */
        fun setPreselectedLoraParams(
            frequencyHz: Long?,
            bandwidthHz: Int?,
            spreadingFactor: Int?,
            codingRate: Int?,
        ) {
            // Each null argument keeps the current value, so a caller can set, for example, only
            // the frequency.
            _state.update {
                it.copy(
                    frequency = frequencyHz ?: it.frequency,
                    bandwidth = bandwidthHz ?: it.bandwidth,
                    spreadingFactor = spreadingFactor ?: it.spreadingFactor,
                    codingRate = codingRate ?: it.codingRate,
                )
            }
        }

        fun setInitialRadioParams(
            frequencyHz: Long?,
            bandwidthHz: Int?,
            spreadingFactor: Int?,
            codingRate: Int?,
        ) = setPreselectedLoraParams(frequencyHz, bandwidthHz, spreadingFactor, codingRate)

        fun updateInterfaceName(name: String) {
            _state.update { it.copy(interfaceName = name) }
        }

        fun updateRadio(transform: (RNodeWizardState) -> RNodeWizardState) {
            // Applies any change in one atomic update; no range check happens here, since the
            // values are checked only when saving.
            _state.update(transform)
        }

        // ==================== Save ====================

        /** Checks the radio settings against the region's limits and saves the interface. */
        fun saveConfiguration() {
            val s = _state.value
            // Validation runs on the same snapshot that is saved; on error nothing is written and
            // `isSaving` is never set.
            validate(s)?.let { error ->
                _state.update { it.copy(saveError = error.toUiMessage()) }
                return
            }
            viewModelScope.launch {
                // `isSaving` also blocks `canProceed` on the review step until the save finishes.
                _state.update { it.copy(isSaving = true, saveError = null) }
                try {
                    val device = s.selectedDevice
                    val usb = s.selectedUsbDevice
                    // Host " h " becomes "h"; the host is used only when no Bluetooth or USB
                    // device is selected and it is not blank, otherwise it is saved as null.
                    val tcpHost = s.tcpHost.trim().takeIf { device == null && usb == null && it.isNotEmpty() }
                    val config =
                        InterfaceConfig.RNode(
                            name = s.interfaceName.trim(),
                            enabled = true,
                            targetDeviceName = device?.name ?: usb?.deviceName ?: tcpHost.orEmpty(),
                            targetDeviceAddress = device?.address,
                            connectionMode = if (usb != null) "usb" else if (tcpHost != null) "tcp" else connectionModeOf(device?.type),
                            tcpHost = tcpHost,
                            usbDeviceId = usb?.deviceId,
                            usbVendorId = usb?.vendorId,
                            usbProductId = usb?.productId,
                            frequency = s.frequency,
                            bandwidth = s.bandwidth,
                            txPower = s.txPower,
                            spreadingFactor = s.spreadingFactor,
                            codingRate = s.codingRate,
                            stAlock = s.stAlock,
                            ltAlock = s.ltAlock,
                        )
                    val editingId = s.editingInterfaceId
                    // A loaded interface id means the existing row is updated; otherwise a new one
                    // is inserted.
                    if (editingId != null) interfaceRepository.updateInterface(editingId, config) else interfaceRepository.insertInterface(config)
                    // Flagged only after the write succeeded; a failure skips this and goes to the
                    // catch below.
                    configManager.setPendingChanges(true)
                    _state.update { it.copy(isSaving = false, saveSuccess = true) }
                } catch (e: Exception) {
                    Log.e(TAG, "Failed to save RNode interface", e)
                    // An exception without a message is shown by its class name.
                    _state.update { it.copy(isSaving = false, saveError = UiMessage.Raw(e.message ?: e.javaClass.simpleName)) }
                }
            }
        }

        /** Writes the radio settings into a USB RNode so it runs as a standalone transport node. */
        fun applyTransportMode() {
            val s = _state.value
            // With no USB device selected nothing happens, and no progress state is set.
            val usb = s.selectedUsbDevice ?: return
            _state.update { it.copy(transportConfiguring = true, transportConfigError = null, isLoading = true) }
            viewModelScope.launch {
                try {
                    // `toInt()` is exact while the frequency stays below about 2.147 GHz, for
                    // example 915_000_000.
                    applyTransportModeBody(usb, FrequencyBand.forFrequency(s.frequency), s.frequency.toInt(), s.bandwidth, s.spreadingFactor, s.codingRate, s.txPower)
                } catch (e: Exception) {
                    Log.e(TAG, "Transport mode failed", e)
                    _state.update { it.copy(isLoading = false, error = UiMessage.Text(R.string.rnode_wizard_transport_failed)) }
                }
                // Runs after both success and failure: the error moves into
                // `transportConfigError`, and `saveSuccess` takes whatever `transportModeSuccess`
                // holds by then.
                _state.update {
                    it.copy(transportConfiguring = false, transportConfigError = it.error, saveSuccess = it.transportModeSuccess)
                }
            }
        }

        fun clearSaveError() = _state.update { it.copy(saveError = null) }

        fun clearSaveSuccess() = _state.update { it.copy(saveSuccess = false, transportModeSuccess = false) }

        // Same effect as `clearSaveSuccess`; it also resets `transportModeSuccess`.
        fun consumeSaveSuccess() = clearSaveSuccess()

        // Clears both error fields, because `applyTransportMode` copies `error` into
        // `transportConfigError`.
        fun clearTransportConfigError() = _state.update { it.copy(transportConfigError = null, error = null) }

        /** The first radio setting that is out of range, for the region when one is chosen. */
        private fun validate(s: RNodeWizardState): FieldError? {
            val region = s.selectedRegion
            // Checks run in order and only the first failure is returned: with a name present, no
            // region and a 5_000 Hz bandwidth, the result is BANDWIDTH_MIN with 7_800.
            return when {
                s.interfaceName.isBlank() -> FieldError(RNodeFieldErrorReason.NAME_REQUIRED)
                region != null && s.frequency !in region.frequencyStart..region.frequencyEnd ->
                    FieldError(RNodeFieldErrorReason.FREQUENCY_RANGE, listOf(region.frequencyStart / 1_000_000.0, region.frequencyEnd / 1_000_000.0))
                s.bandwidth < MIN_BANDWIDTH_HZ -> FieldError(RNodeFieldErrorReason.BANDWIDTH_MIN, listOf(MIN_BANDWIDTH_HZ))
                s.bandwidth > MAX_BANDWIDTH_HZ -> FieldError(RNodeFieldErrorReason.BANDWIDTH_MAX, listOf(MAX_BANDWIDTH_HZ))
                s.spreadingFactor < 7 -> FieldError(RNodeFieldErrorReason.SF_MIN, listOf(7))
                s.spreadingFactor > 12 -> FieldError(RNodeFieldErrorReason.SF_MAX, listOf(12))
                s.codingRate < 5 -> FieldError(RNodeFieldErrorReason.CR_MIN, listOf(5))
                s.codingRate > 8 -> FieldError(RNodeFieldErrorReason.CR_MAX, listOf(8))
                s.txPower < 0 -> FieldError(RNodeFieldErrorReason.TX_POWER_MIN, listOf(0))
                // The region's power cap applies when a region is chosen; otherwise the cap is 22
                // dBm.
                s.txPower > (region?.maxTxPower ?: MAX_TX_POWER_DBM) -> FieldError(RNodeFieldErrorReason.TX_POWER_MAX, listOf(region?.maxTxPower ?: MAX_TX_POWER_DBM))
                else -> null
            }
        }

        private fun connectionModeOf(type: BluetoothType?): String = if (type == BluetoothType.BLE) "ble" else "classic"

        // Modes "usb" and "tcp" map to CLASSIC as well.
        private fun bluetoothTypeOf(mode: String): BluetoothType = if (mode == "ble") BluetoothType.BLE else BluetoothType.CLASSIC

        private companion object {
            const val TAG = "RNodeWizardVM"
            const val MIN_BANDWIDTH_HZ = 7_800
            const val MAX_BANDWIDTH_HZ = 1_625_000
            const val MAX_TX_POWER_DBM = 22
            /**
             * How long `scanForDeviceByName` searches for a device before giving up.
             */
            const val RECONNECT_SCAN_MS = 30_000L
            /**
             * How long `performBleScan` keeps the LE scan running.
             */
            const val BLE_SCAN_MS = 10_000L
        }
    }
