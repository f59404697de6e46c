package network.columba.app.viewmodel

import android.content.Context
import android.util.Log
import androidx.lifecycle.SavedStateHandle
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
import network.columba.app.repository.InterfaceRepository
import network.columba.app.rns.api.RnsTransportAdmin
import network.columba.app.rns.api.model.InterfaceConfig
import network.columba.app.rns.host.usb.KotlinUSBBridge
import network.columba.app.service.InterfaceConfigManager

/** What the interface statistics screen shows for one configured interface. */
data class InterfaceStatsState(
    val interfaceConfig: InterfaceConfig? = null,
    val stats: Map<String, Any?>? = null,
    val rssi: Int? = null,
    val batteryPercent: Int? = null,
    val isReconnecting: Boolean = false,
    val isLoading: Boolean = true,
    /** A USB RNode whose device this app may not open yet. */
    val needsUsbPermission: Boolean = false,
)

/** Live statistics of one interface, polled every second while the screen is shown. */
@HiltViewModel
class InterfaceStatsViewModel
    @Inject
    constructor(
        savedStateHandle: SavedStateHandle,
        private val interfaceRepository: InterfaceRepository,
        internal val transportAdmin: RnsTransportAdmin,
        internal val configManager: InterfaceConfigManager,
        @ApplicationContext internal val context: Context,
    ) : ViewModel() {
        private val interfaceId: Long = savedStateHandle.get<Long>("interfaceId") ?: -1L
        private val _state = MutableStateFlow(InterfaceStatsState())
        val state: StateFlow<InterfaceStatsState> = _state.asStateFlow()

        init {
            viewModelScope.launch {
                val config = interfaceRepository.getInterfaceById(interfaceId)?.let { interfaceRepository.entityToConfig(it) }
                // An interface that is gone has nothing to load.
                _state.update { it.copy(interfaceConfig = config, isLoading = config != null) }
            }
            viewModelScope.launch { pollStats() }
        }

        /** Reads the running interface's counters, and the radio's signal and battery for an RNode. */
        internal suspend fun refreshStats() {
            val config = _state.value.interfaceConfig ?: return
            try {
                val stats = transportAdmin.getInterfaceStats(config.name)
                val isRNode = config is InterfaceConfig.RNode
                _state.update {
                    it.copy(
                        stats = stats,
                        // At or below -100 dBm is no reading, as the wizard's RSSI polling takes it.
                        rssi = if (isRNode) readRNodeRssi().takeIf { rssi -> rssi > -100 } else null,
                        batteryPercent = if (isRNode) readRNodeBattery() else null,
                        isReconnecting = it.isReconnecting && stats?.get("online") != true,
                        isLoading = false,
                        needsUsbPermission = (config as? InterfaceConfig.RNode)?.usbDeviceId?.let { id -> !KotlinUSBBridge.getInstance(context).hasPermission(id) } ?: false,
                    )
                }
            } catch (e: Exception) {
                Log.w(TAG, "Failed to read stats of ${config.name} in ${context.packageName}", e)
                _state.update { it.copy(isLoading = false) }
            }
        }

        internal fun signalReconnecting() {
            _state.update { it.copy(isReconnecting = true) }
        }

        /** Reconnects the RNode once USB permission was granted. */
        fun reconnect() {
            viewModelScope.launch { requestUsbPermission() }
        }

        private companion object {
            const val TAG = "InterfaceStatsVM"
        }
    }
