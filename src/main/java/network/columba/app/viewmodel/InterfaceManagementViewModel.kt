/*
 * Manages the screen for the configured network interfaces using two flows. One is the screen
 * state, with the list, live status maps, dialogs and messages. The other is the edit dialog's
 * form. `init` starts independent collectors in `viewModelScope` for loading, the repository's
 * entity list, status polling and events, debug info, transport and Bluetooth changes, and the
 * discovered count. Live status comes from a debug-info fetch, JSON status events or JSON debug
 * events. All three are turned into (name, online, error) triples and passed through
 * `applyStatus`, which replaces both status maps at once. The dialog converts between
 * `InterfaceConfig` and the text-based `InterfaceConfigState` with `configToConfigState` and
 * `configStateToInterfaceConfig`. Numeric fields that are empty or unparsable fall back to fixed
 * defaults.
 */
package network.columba.app.viewmodel

import android.bluetooth.BluetoothAdapter
import android.util.Log
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import network.columba.app.R
import network.columba.app.data.database.entity.InterfaceEntity
import network.columba.app.data.repository.BleStatusRepository
import network.columba.app.repository.InterfaceRepository
import network.columba.app.rns.api.RnsBackend
import network.columba.app.rns.api.RnsTransportAdmin
import network.columba.app.rns.api.model.InterfaceConfig
import network.columba.app.rns.api.model.NetworkRestriction
import network.columba.app.rns.host.manager.CurrentTransport
import network.columba.app.service.InterfaceConfigManager
import network.columba.app.service.manager.InterfaceTransportObserver
import org.json.JSONArray
import org.json.JSONObject

/** The interface management screen. */
data class InterfaceManagementState(
    val interfaces: List<InterfaceEntity> = emptyList(),
    val interfaceDatabaseItems: List<InterfaceEntity> = emptyList(),
    val enabledInterfacesCount: Int = 0,
    val totalInterfacesCount: Int = 0,
    val isLoading: Boolean = true,
    val interfaceOnlineStatus: Map<String, Boolean> = emptyMap(),
    val interfaceErrors: Map<String, String> = emptyMap(),
    val showDialog: Boolean = false,
    val editingInterface: InterfaceEntity? = null,
    val isApplying: Boolean = false,
    val pendingChanges: Set<Long> = emptySet(),
    val hasExternalPendingChanges: Boolean = false,
    val showApplyConfirmation: Boolean = false,
    val applyError: UiMessage? = null,
    val interfaceStackFailure: Boolean = false,
    val errorMessage: UiMessage? = null,
    val successMessage: UiMessage? = null,
    val discoveredCount: Int = 0,
    val availableCount: Int = 0,
    val unknownCount: Int = 0,
    val staleCount: Int = 0,
    val discoveryEnabled: Boolean = false,
    val currentTransport: CurrentTransport = CurrentTransport.WIFI_LIKE,
    val bluetoothAdapterState: Int = BluetoothAdapter.STATE_ON,
    val blePermissionsGranted: Boolean = false,
    val showBlePermissionRequest: Boolean = false,
    val showBluetoothPermissionPrompt: Boolean = false,
)

/**
 * The configured network interfaces: listing, adding, editing, enabling and deleting them,
 * their live status, and applying the changes to the running stack.
 */
@HiltViewModel
class InterfaceManagementViewModel
    @Inject
    constructor(
        internal val interfaceRepository: InterfaceRepository,
        internal val configManager: InterfaceConfigManager,
        internal val bleStatusRepository: BleStatusRepository,
        internal val transportAdmin: RnsTransportAdmin,
        internal val transportObserver: InterfaceTransportObserver,
        internal val rnsBackend: RnsBackend,
    ) : ViewModel() {
        // Screen state, updated by the collectors, the dialog actions and the message helpers.
        internal val _state = MutableStateFlow(InterfaceManagementState())
        val state: StateFlow<InterfaceManagementState> = _state.asStateFlow()
        // The dialog's form, replaced each time the dialog opens and edited through
        // `updateConfigState`.
        internal val _configState = MutableStateFlow(InterfaceConfigState())
        val configState: StateFlow<InterfaceConfigState> = _configState.asStateFlow()
        // Held around `applyStatus` when the polled debug info is applied in
        // `fetchInterfaceStatus`.
        internal val interfaceStatusMutex = Mutex()

        companion object {
            // The dispatcher used by `syncNativeInterfaces`, so stack loading runs off the main
            // thread.
            internal val ioDispatcher = Dispatchers.IO
            internal const val enableStatusPolling = true
        }

        // Each job below runs in its own coroutine, so a collector that never completes does not
        // hold up the others. `refreshExternalPendingChanges` launches one more.
        init {
            viewModelScope.launch { LoadInterfacesJob(this@InterfaceManagementViewModel)() }
            // Every new entity list from the repository replaces `interfaces` as a whole.
            viewModelScope.launch { interfaceRepository.allInterfaceEntities.collect { list -> _state.update { it.copy(interfaces = list) } } }
            viewModelScope.launch { with(StatusPollingLoop(this@InterfaceManagementViewModel)) { pollInterfaceStatus() } }
            viewModelScope.launch { collectInterfaceStatusFlow() }
            viewModelScope.launch { DebugInfoObserver(this@InterfaceManagementViewModel).observeDebugInfo() }
            viewModelScope.launch { TransportChangesObserver(this@InterfaceManagementViewModel).observeTransportChanges() }
            viewModelScope.launch { ObserveBluetoothStateJob(this@InterfaceManagementViewModel)() }
            viewModelScope.launch { loadDiscoveredInterfacesCountBody() }
            refreshExternalPendingChanges()
        }

        fun showAddDialog() {
            // Adding starts from a blank form; a null `editingInterface` marks the dialog as an
            // add rather than an edit.
            _configState.value = InterfaceConfigState()
            _state.update { it.copy(showDialog = true, editingInterface = null) }
        }

        fun showEditDialog(entity: InterfaceEntity) {
            // Editing converts the stored entity to a config through the repository, then into
            // form text.
            val config = interfaceRepository.entityToConfig(entity)
            _configState.value = configToConfigState(config)
            _state.update { it.copy(showDialog = true, editingInterface = entity) }
        }

        internal fun hideDialog() {
            _state.update { it.copy(showDialog = false, editingInterface = null) }
        }

        fun updateConfigState(transform: (InterfaceConfigState) -> InterfaceConfigState) {
            // `MutableStateFlow.update` retries when another update lands in between, so
            // `transform` may run more than once and should have no side effects.
            _configState.update(transform)
        }

        fun saveConfig() {
            viewModelScope.launch { saveInterface() }
        }

        // The permission default is read when the call is made, from the current state.
        fun toggleInterface(
            id: Long,
            enabled: Boolean,
            hasPermissions: Boolean = _state.value.blePermissionsGranted,
        ) {
            viewModelScope.launch { applyToggleInterface(id, enabled, hasPermissions) }
        }

        fun deleteInterface(id: Long) {
            viewModelScope.launch { deleteInterfaceBody(id) }
        }

        fun applyChanges() {
            viewModelScope.launch { runApplyChanges() }
        }

        fun reconnectRNode() {
            viewModelScope.launch { reconnectRNodeInterface() }
        }

        fun setShowApplyConfirmation(show: Boolean) {
            _state.update { it.copy(showApplyConfirmation = show) }
        }

        fun dismissBluetoothPermissionPrompt() {
            _state.update { it.copy(showBluetoothPermissionPrompt = false, showBlePermissionRequest = false) }
        }

        fun clearMessages() {
            _state.update { it.copy(errorMessage = null, successMessage = null, applyError = null) }
        }

        internal fun showSuccess(message: UiMessage) {
            _state.update { it.copy(successMessage = message, errorMessage = null) }
        }

        internal fun showError(message: UiMessage) {
            _state.update { it.copy(errorMessage = message, successMessage = null) }
        }

        /** Loads the enabled interfaces into the running stack, in the background. */
        internal fun syncNativeInterfaces() {
            viewModelScope.launch(ioDispatcher) { syncNativeInterfacesNow() }
        }

        /** Reads which interfaces are online from the stack's debug info. */
        internal suspend fun fetchInterfaceStatus() {
            try {
                // The debug info is expected to hold a list of maps under "interfaces". Any other
                // shape returns without changing the status.
                val info = transportAdmin.getDebugInfo()
                @Suppress("UNCHECKED_CAST")
                val interfaces = info["interfaces"] as? List<Map<String, Any?>> ?: return
                interfaceStatusMutex.withLock {
                    // Rows without a string name are dropped. Online is true only when the value
                    // is exactly `true`, and an error is kept only when it is a string.
                    applyStatus(interfaces.mapNotNull { row -> (row["name"] as? String)?.let { Triple(it, row["online"] == true, row["error"] as? String) } })
                }
            } catch (e: Exception) {
                // A failed fetch is only logged, and the last known status stays on screen.
                Log.w(TAG, "Failed to fetch interface status: ${e.message}")
            }
        }

        /** Applies an interface-status event: a JSON object of name to online flag, or a list of rows. */
        internal fun parseAndUpdateInterfaceStatus(json: String) {
            // Three shapes are accepted: a top-level array of rows, an object with an "interfaces"
            // array, or a flat object of name to flag. For example, {"tcp":true,"ble":false} gives
            // online tcp, offline ble and no errors.
            val trimmed = json.trim()
            if (trimmed.startsWith("[")) {
                applyStatus(rows(JSONArray(trimmed)))
                return
            }
            // Malformed JSON throws `JSONException` here, and it propagates to the caller.
            val obj = JSONObject(trimmed)
            val list = obj.optJSONArray("interfaces")
            if (list != null) {
                applyStatus(rows(list))
            } else {
                applyStatus(obj.keys().asSequence().map { Triple(it, obj.optBoolean(it), null) }.toList())
            }
        }

        /** Applies a debug-info event, whose "interfaces" list carries each interface's status. */
        internal fun parseAndUpdateDebugInfo(json: String) {
            // An event without an "interfaces" array leaves the status unchanged.
            JSONObject(json).optJSONArray("interfaces")?.let { applyStatus(rows(it)) }
        }

        // `optString` returns "" for a missing key and "null" for a JSON null, so both become no
        // error. For example, {"name":"tcp","online":false,"error":"refused"} gives ("tcp", false,
        // "refused").
        private fun rows(array: JSONArray): List<Triple<String, Boolean, String?>> =
            (0 until array.length()).mapNotNull { i ->
                array.optJSONObject(i)?.let { o -> Triple(o.optString("name"), o.optBoolean("online"), o.optString("error").takeIf { it.isNotEmpty() && it != "null" }) }
            }

        // Both maps are rebuilt from these rows alone, so an interface missing from an update
        // loses its status. When a name appears twice, the later row wins.
        private fun applyStatus(rows: List<Triple<String, Boolean, String?>>) {
            _state.update { s ->
                s.copy(
                    interfaceOnlineStatus = rows.associate { it.first to it.second },
                    interfaceErrors = rows.mapNotNull { r -> r.third?.let { r.first to it } }.toMap(),
                )
            }
        }

        /** A Bluetooth switch turned on with BLE interfaces enabled reloads them into the stack. */
        internal fun handleBluetoothStateChange(adapterState: Int) {
            // Only a switch to on, with BLE permissions granted, resyncs. The wait of
            // `BLUETOOTH_SETTLE_MS` (1 s) runs before the stack is reloaded.
            if (adapterState == BluetoothAdapter.STATE_ON && _state.value.blePermissionsGranted) {
                viewModelScope.launch {
                    delay(BLUETOOTH_SETTLE_MS)
                    syncNativeInterfaces()
                }
            }
        }

        fun updateBlePermissions(granted: Boolean) {
            val hadPermissions = _state.value.blePermissionsGranted
            // A grant hides the permission request; a denial keeps it as it was.
            _state.update { it.copy(blePermissionsGranted = granted, showBlePermissionRequest = !granted && it.showBlePermissionRequest) }
            // The interfaces are synced only on the change from not granted to granted, not each
            // time a grant is reported.
            if (granted && !hadPermissions) syncNativeInterfaces()
        }

        /** Picks up changes that other screens (imports, wizards) left pending. */
        fun refreshExternalPendingChanges() {
            viewModelScope.launch {
                // The current value is read once; later changes show only after another call.
                val pending = configManager.pendingChanges.value.hasPendingChanges
                _state.update { it.copy(hasExternalPendingChanges = pending) }
            }
        }

        fun loadDiscoveredInterfacesCount() {
            viewModelScope.launch { loadDiscoveredInterfacesCountBody() }
        }

        /** Builds the interface config the dialog describes. */
        internal fun configStateToInterfaceConfig(s: InterfaceConfigState): InterfaceConfig {
            // A stored restriction name is matched against the `NetworkRestriction` entry names. A
            // null or unknown name falls back to the default for the interface type.
            val restriction = s.networkRestriction?.let { value -> NetworkRestriction.entries.firstOrNull { it.name == value } } ?: defaultNetworkRestriction(s.type)
            // The type text selects the config class, and any unrecognised type becomes an
            // `AutoInterface`. Unparsable numbers take the defaults shown, so a port of "" or
            // "abc" becomes 4242. UDP takes its forward port from the `targetPort` field. BLE sets
            // no network restriction.
            return when (s.type) {
                "TCPClient" ->
                    InterfaceConfig.TCPClient(
                        name = s.name.trim(),
                        enabled = s.enabled,
                        targetHost = s.targetHost.trim(),
                        targetPort = s.targetPort.toIntOrNull() ?: 4242,
                        networkName = s.networkName.ifBlank { null },
                        passphrase = s.passphrase.ifBlank { null },
                        socksProxyEnabled = s.socksProxyEnabled,
                        socksProxyHost = s.socksProxyHost,
                        socksProxyPort = s.socksProxyPort.toIntOrNull() ?: 9050,
                        networkRestriction = restriction,
                    )
                "TCPServer" ->
                    InterfaceConfig.TCPServer(
                        name = s.name.trim(),
                        enabled = s.enabled,
                        listenIp = s.listenIp,
                        listenPort = s.listenPort.toIntOrNull() ?: 4242,
                        networkName = s.networkName.ifBlank { null },
                        passphrase = s.passphrase.ifBlank { null },
                        networkRestriction = restriction,
                    )
                "UDP" ->
                    InterfaceConfig.UDP(
                        name = s.name.trim(),
                        enabled = s.enabled,
                        listenIp = s.listenIp,
                        listenPort = s.listenPort.toIntOrNull() ?: 4242,
                        forwardPort = s.targetPort.toIntOrNull() ?: 4242,
                        networkRestriction = restriction,
                    )
                "AndroidBLE" ->
                    InterfaceConfig.AndroidBLE(
                        name = s.name.trim(),
                        enabled = s.enabled,
                        deviceName = s.deviceName,
                        maxConnections = s.maxConnections.toIntOrNull() ?: 7,
                        blePowerPreset = s.blePowerPreset,
                    )
                "RNode" ->
                    InterfaceConfig.RNode(
                        name = s.name.trim(),
                        enabled = s.enabled,
                        targetDeviceName = s.targetDeviceName,
                        connectionMode = s.connectionMode,
                        tcpHost = s.targetHost.ifBlank { null },
                        frequency = s.frequency.toLongOrNull() ?: 915_000_000L,
                        bandwidth = s.bandwidth.toIntOrNull() ?: 125_000,
                        txPower = s.txPower.toIntOrNull() ?: 7,
                        spreadingFactor = s.spreadingFactor.toIntOrNull() ?: 7,
                        codingRate = s.codingRate.toIntOrNull() ?: 5,
                        stAlock = s.stAlock.toDoubleOrNull(),
                        ltAlock = s.ltAlock.toDoubleOrNull(),
                        networkRestriction = restriction,
                    )
                else ->
                    InterfaceConfig.AutoInterface(
                        name = s.name.trim(),
                        enabled = s.enabled,
                        groupId = s.groupId,
                        discoveryScope = s.discoveryScope,
                        discoveryPort = s.discoveryPort.toIntOrNull(),
                        dataPort = s.dataPort.toIntOrNull(),
                        networkRestriction = restriction,
                    )
            }
        }

        // This is the reverse of `configStateToInterfaceConfig`: numbers become text and missing
        // optional values become "". An `AutoInterface` with no discovery port therefore shows "",
        // and parsing that "" gives null again. Config types not listed keep only the common
        // fields.
        private fun configToConfigState(config: InterfaceConfig): InterfaceConfigState {
            val base = InterfaceConfigState(name = config.name, type = config.typeName, enabled = config.enabled, networkRestriction = config.networkRestriction.name)
            return when (config) {
                is InterfaceConfig.AutoInterface ->
                    base.copy(groupId = config.groupId, discoveryScope = config.discoveryScope, discoveryPort = config.discoveryPort?.toString().orEmpty(), dataPort = config.dataPort?.toString().orEmpty())
                is InterfaceConfig.TCPClient ->
                    base.copy(
                        targetHost = config.targetHost,
                        targetPort = config.targetPort.toString(),
                        networkName = config.networkName.orEmpty(),
                        passphrase = config.passphrase.orEmpty(),
                        socksProxyEnabled = config.socksProxyEnabled,
                        socksProxyHost = config.socksProxyHost,
                        socksProxyPort = config.socksProxyPort.toString(),
                    )
                is InterfaceConfig.TCPServer ->
                    base.copy(listenIp = config.listenIp, listenPort = config.listenPort.toString(), networkName = config.networkName.orEmpty(), passphrase = config.passphrase.orEmpty())
                is InterfaceConfig.UDP -> base.copy(listenIp = config.listenIp, listenPort = config.listenPort.toString(), targetPort = config.forwardPort.toString())
                is InterfaceConfig.AndroidBLE -> base.copy(deviceName = config.deviceName, maxConnections = config.maxConnections.toString(), blePowerPreset = config.blePowerPreset)
                is InterfaceConfig.RNode ->
                    base.copy(
                        targetDeviceName = config.targetDeviceName,
                        connectionMode = config.connectionMode,
                        targetHost = config.tcpHost.orEmpty(),
                        frequency = config.frequency.toString(),
                        bandwidth = config.bandwidth.toString(),
                        txPower = config.txPower.toString(),
                        spreadingFactor = config.spreadingFactor.toString(),
                        codingRate = config.codingRate.toString(),
                        stAlock = config.stAlock?.toString().orEmpty(),
                        ltAlock = config.ltAlock?.toString().orEmpty(),
                    )
                else -> base
            }
        }

        private val TAG = "InterfaceMgmtVM"
        // How long to wait after Bluetooth turns on before the interfaces are loaded into the
        // stack again.
        private val BLUETOOTH_SETTLE_MS = 1_000L
    }

/** A failure as a message: [resId] with the exception's message as its one argument. */
internal fun Throwable.toUiMessage(resId: Int): UiMessage = UiMessage.Text(resId, listOf(message ?: javaClass.simpleName))
