/*
 * Backs the discovered-interfaces screen: a Hilt ViewModel holds one state flow that the screen
 * observes, and the toggleDiscovery extension writes through the same internal fields. At startup
 * it reads the saved discovery and autoconnect settings into state, then loads the interface list
 * from the transport admin, sorting located entries by distance once the user's position is known.
 * Setting changes go through applyDiscoverySettingsChange, which applies them live or by
 * restarting interfaces, depending on backend capabilities. Public entry points launch coroutines
 * in viewModelScope, and failures end up as UiMessage values in state rather than being thrown to
 * the screen.
 */
package network.columba.app.viewmodel

import android.util.Log
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlin.math.atan2
import kotlin.math.cos
import kotlin.math.sin
import kotlin.math.sqrt
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import network.columba.app.R
import network.columba.app.repository.InterfaceRepository
import network.columba.app.repository.SettingsRepository
import network.columba.app.rns.api.RnsBackend
import network.columba.app.rns.api.RnsTransportAdmin
import network.columba.app.rns.api.model.DiscoveredInterface
import network.columba.app.service.InterfaceConfigManager

/**
 * Toggles interface discovery. Persists the new setting, applies it to the
 * running service, then reloads the list. A failure is shown through the
 * state's error message.
 */
suspend fun DiscoveredInterfacesViewModel.toggleDiscovery() {
    try {
        val currentEnabled = _state.value.discoverInterfacesEnabled
        val newValue = !currentEnabled

        // Enabling reuses the saved count, except that a negative one becomes 3: a saved -1 gives
        // 3, and a saved 5 gives 5. Disabling always gives 0.
        val newAutoconnectCount =
            if (newValue) {
                // Enabling: get current count or default to 3
                val currentCount = settingsRepository.getAutoconnectDiscoveredCount().first()
                // Default to 3 if unlimited
                if (currentCount < 0) 3 else currentCount
            } else {
                // Disabling: no autoconnect
                0
            }

        // State changes before anything is saved, so the screen shows the new toggle and a
        // restarting indicator at once. isRestarting is cleared later by the apply step, by the
        // reload or by the catch block.
        _state.update {
            it.copy(
                discoverInterfacesEnabled = newValue,
                autoconnectDiscoveredCount = newAutoconnectCount,
                // The count the screen shows and More/Fewer step from.
                autoconnectCount = newAutoconnectCount,
                isRestarting = true,
            )
        }
        settingsRepository.saveDiscoverInterfacesEnabled(newValue)

        // Also update autoconnect count if enabling
        if (newValue) {
            // Only the enabling path writes the count. When disabling, state shows 0 but the saved
            // count is left as it was.
            settingsRepository.saveAutoconnectDiscoveredCount(newAutoconnectCount)
        }

        Log.d("DiscoveredIfacesVM", "Discovery settings saved: enabled=$newValue, autoconnect=$newAutoconnectCount")

        // Snapshot of the persisted settings; the apply callback replaces it
        // with the values that were actually applied.
        var countAtStart = settingsRepository.getAutoconnectDiscoveredCount().first()
        var modeAtStart = settingsRepository.getAutoconnectInterfaceMode().first()

        Log.d("DiscoveredIfacesVM", "Applying discovery setting: enabled=$newValue")
        // The two reads above run after the saves, so they hold the values just written. On the
        // restart path the callback overwrites them with what the restart applied; on the live
        // path they stay as read.
        applyDiscoverySettingsChange(
            { setDiscoverInterfacesEnabled(newValue) },
            { count, mode ->
                countAtStart = count
                modeAtStart = mode
            },
        )

        // Update restart state
        if (settingsRepository.clearPendingDiscoveryRestartIfUnchanged(countAtStart, modeAtStart)) {
            // Reached when the repository returns true for these values; both pending flags drop,
            // so Apply hides.
            _state.update { it.copy(discoveryRestartPending = false, hasPendingChanges = false) }
        } else {
            Log.d(
                "DiscoveredIfacesVM",
                "Discovery toggle restart applied but a newer change is pending; keeping Apply visible",
            )
            // discoveryRestartPending stays true so the screen keeps offering Apply for the newer
            // change.
            _state.update { it.copy(discoveryRestartPending = true) }
        }

        Log.d("DiscoveredIfacesVM", "Discovery setting applied successfully")

        // Reload to reflect the new state
        loadDiscoveredInterfaces()
    } catch (e: Exception) {
        Log.e("DiscoveredIfacesVM", "Failed to toggle discovery", e)
        // Any exception from reading, saving or applying lands here. The list is not reloaded and
        // isRestarting is reset. If the exception has no message, the literal text null is shown.
        _state.update {
            it.copy(
                errorMessage = UiMessage.Text(R.string.discovered_update_settings_failed, listOf(e.message ?: "null")),
                isRestarting = false,
            )
        }
    }
}

/** The discovered-interfaces screen; the error fields are the ones its actions report into. */
data class DiscoveredInterfacesState(
    val interfaces: List<DiscoveredInterface> = emptyList(),
    val autoconnectedEndpoints: Set<String> = emptySet(),
    val isLoading: Boolean = true,
    val discoverInterfacesEnabled: Boolean = false,
    val autoconnectDiscoveredCount: Int = -1,
    val autoconnectCount: Int = 0,
    val autoconnectIfacOnly: Boolean = false,
    val autoconnectInterfaceMode: String = "all",
    val isRestarting: Boolean = false,
    val isApplyingChanges: Boolean = false,
    val hasPendingChanges: Boolean = false,
    val discoveryRestartPending: Boolean = false,
    val userLatitude: Double? = null,
    val userLongitude: Double? = null,
    val errorMessage: UiMessage? = null,
    val error: UiMessage? = null,
    val applyError: UiMessage? = null,
    val message: UiMessage? = null,
)

/**
 * Interfaces that other nodes announced for discovery, and the discovery and autoconnect
 * settings that decide which of them this node joins.
 */
@HiltViewModel
class DiscoveredInterfacesViewModel
    /**
     * Hilt supplies all five dependencies. Internal visibility lets the toggleDiscovery extension
     * reach settingsRepository and the state.
     */
    @Inject
    constructor(
        internal val transportAdmin: RnsTransportAdmin,
        internal val settingsRepository: SettingsRepository,
        private val interfaceRepository: InterfaceRepository,
        internal val rnsBackend: RnsBackend,
        internal val configManager: InterfaceConfigManager,
    ) : ViewModel() {
        // Single source of truth for the screen. It is internal so toggleDiscovery can update it,
        // while the screen only sees the read-only state.
        internal val _state = MutableStateFlow(DiscoveredInterfacesState())
        val state: StateFlow<DiscoveredInterfacesState> = _state.asStateFlow()

        init {
            // Settings are read first in the same coroutine, so the list load that follows already
            // sees them. If asking the admin whether discovery is on throws, the toggle starts
            // off. autoconnectCount is clamped at 0, so a saved -1 shows as 0 while
            // autoconnectDiscoveredCount keeps -1. A null mode becomes all.
            viewModelScope.launch {
                _state.update {
                    it.copy(
                        discoverInterfacesEnabled = runCatching { transportAdmin.isDiscoveryEnabled() }.getOrDefault(false),
                        autoconnectDiscoveredCount = settingsRepository.getAutoconnectDiscoveredCount().first(),
                        autoconnectCount = settingsRepository.getAutoconnectDiscoveredCount().first().coerceAtLeast(0),
                        autoconnectIfacOnly = settingsRepository.getAutoconnectIfacOnly().first(),
                        autoconnectInterfaceMode = settingsRepository.getAutoconnectInterfaceMode().first() ?: "all",
                        hasPendingChanges = settingsRepository.getPendingDiscoveryRestart().first(),
                    )
                }
                loadDiscoveredInterfaces()
            }
        }

        /** Reads the discovered interfaces and which of them are autoconnected, nearest first. */
        internal suspend fun loadDiscoveredInterfaces() {
            try {
                // Both admin calls finish before state changes, so a failure in either leaves the
                // previous list and endpoints in place.
                val interfaces = transportAdmin.getDiscoveredInterfaces()
                val endpoints = transportAdmin.getAutoconnectedEndpoints()
                val s = _state.value
                val lat = s.userLatitude
                val lon = s.userLongitude
                val sorted =
                    if (lat != null && lon != null) {
                        // Sorting needs both user coordinates. partition keeps the announced order
                        // in each group, so interfaces with a missing coordinate follow the sorted
                        // ones in their original order.
                        val (located, unlocated) = interfaces.partition { it.latitude != null && it.longitude != null }
                        located.sortedWith(DistanceComparator(this, lat, lon)) + unlocated
                    } else {
                        interfaces
                    }
                // isRestarting is cleared here too, so a successful reload after a toggle ends the
                // restarting indicator.
                _state.update { it.copy(interfaces = sorted, autoconnectedEndpoints = endpoints, isLoading = false, isRestarting = false) }
            } catch (e: Exception) {
                Log.e(TAG, "Failed to load discovered interfaces", e)
                _state.update {
                    it.copy(isLoading = false, isRestarting = false, errorMessage = UiMessage.Text(R.string.discovered_update_settings_failed, listOf(e.message ?: "null")))
                }
            }
        }

        /**
         * Applies a discovery setting: live when the backend manages discovery live, else through
         * a restart of the interfaces, whose saved count and mode are reported to [onRestartValues].
         */
        internal suspend fun applyDiscoverySettingsChange(
            applyLive: suspend () -> Unit,
            onRestartValues: (Int, String?) -> Unit = { _, _ -> },
        ) {
            // Reads the capability snapshot at call time, so each change follows whatever the
            // backend currently reports.
            if (rnsBackend.capabilities.value.interfaces.liveDiscoveryManagement) {
                // Live path: onRestartValues is never invoked, so callers keep whatever values
                // they read beforehand.
                applyLive()
                _state.update { it.copy(isRestarting = false) }
            } else {
                // Restart path: the first callback clears isRestarting and the second forwards the
                // restart's count and mode. getOrThrow turns a failed Result into an exception for
                // the caller's catch.
                configManager.applyInterfaceChanges({ _state.update { it.copy(isRestarting = false) } }, onRestartValues).getOrThrow()
            }
        }

        internal suspend fun setDiscoverInterfacesEnabled(enabled: Boolean) = setDiscoveryEnabledOnAdmin(enabled)

        // Each handler starts its own coroutine in viewModelScope, so work still running is
        // cancelled when the ViewModel is cleared.
        fun onToggleDiscovery() {
            viewModelScope.launch { toggleDiscovery() }
        }

        fun onAutoconnectCountChanged(count: Int) {
            viewModelScope.launch { setAutoconnectCount(count) }
        }

        fun onAutoconnectInterfaceModeChanged(mode: String) {
            viewModelScope.launch { setAutoconnectInterfaceMode(mode) }
        }

        fun onToggleAutoconnectIfacOnly() {
            viewModelScope.launch { runAutoconnectIfacOnlyToggle() }
        }

        fun onApplyPendingChanges() {
            viewModelScope.launch { applyPendingDiscoveryRestart() }
        }

        fun refresh() {
            viewModelScope.launch { loadDiscoveredInterfaces() }
        }

        fun updateUserLocation(
            latitude: Double,
            longitude: Double,
        ) {
            // The position is stored before the refresh because loadDiscoveredInterfaces reads the
            // coordinates from state when it runs, so the new order uses them.
            _state.update { it.copy(userLatitude = latitude, userLongitude = longitude) }
            refresh()
        }

        fun clearErrors() {
            // Clears all four message fields together, whichever action set them.
            _state.update { it.copy(errorMessage = null, error = null, applyError = null, message = null) }
        }

        /** Kilometres from the user to the interface, when both positions are known. */
        fun calculateDistance(iface: DiscoveredInterface): Double? {
            val s = _state.value
            // A null in any of the four coordinates yields null. For example, a user at 0,0 and an
            // interface at 0,1 give about 111.19 km.
            val lat = s.userLatitude ?: return null
            val lon = s.userLongitude ?: return null
            return haversineDistance(lat, lon, iface.latitude ?: return null, iface.longitude ?: return null)
        }

        fun isAutoconnected(iface: DiscoveredInterface): Boolean {
            val endpoints = _state.value.autoconnectedEndpoints
            // An interface with no reachableOn is never autoconnected. Otherwise an endpoint
            // matches either as host:port (h:4242 for host h and port 4242) or as the bare host.
            val host = iface.reachableOn ?: return false
            return "$host:${iface.port}" in endpoints || host in endpoints
        }

        /** Great-circle distance in kilometres. */
        internal fun haversineDistance(
            lat1: Double,
            lon1: Double,
            lat2: Double,
            lon2: Double,
        ): Double {
            val dLat = Math.toRadians(lat2 - lat1)
            val dLon = Math.toRadians(lon2 - lon1)
            // a is the squared half chord between the points, and atan2 of its roots gives half
            // the central angle in radians. For one degree of longitude on the equator: dLat is 0,
            // dLon is 0.017453, a is about 7.615e-5, the angle is 0.017453, and times 6371 that is
            // about 111.19 km.
            val a = sin(dLat / 2) * sin(dLat / 2) + cos(Math.toRadians(lat1)) * cos(Math.toRadians(lat2)) * sin(dLon / 2) * sin(dLon / 2)
            return EARTH_RADIUS_KM * 2 * atan2(sqrt(a), sqrt(1 - a))
        }

        private companion object {
            const val TAG = "DiscoveredIfacesVM"
            /**
             * Mean Earth radius, so every distance comes out in kilometres.
             */
            const val EARTH_RADIUS_KM = 6371.0
        }
    }
