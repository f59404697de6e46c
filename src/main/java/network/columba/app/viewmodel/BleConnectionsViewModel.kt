/*
 * Exposes the connected Bluetooth LE peers from the repository as a state flow. While the screen
 * asks for it, it polls the repository every three seconds so that list stays current. The poll
 * job is kept so a repeated start is ignored and stop can cancel it.
 */
package network.columba.app.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import network.columba.app.data.model.BleConnectionsState
import network.columba.app.data.repository.BleStatusRepository

/** The Bluetooth LE peers the stack is connected to, refreshed while the screen shows them. */
@HiltViewModel
class BleConnectionsViewModel
    @Inject
    constructor(
        private val bleStatusRepository: BleStatusRepository,
    ) : ViewModel() {
        // Upstream stays collected for 5 s after the last subscriber leaves, so a brief rotation
        // does not restart it; Loading shows until the first emission.
        val uiState: StateFlow<BleConnectionsState> =
            bleStatusRepository.connectedPeersFlow
                .stateIn(viewModelScope, SharingStarted.WhileSubscribed(5_000), BleConnectionsState.Loading)

        private var refreshJob: Job? = null

        fun startPeriodicRefresh() {
            if (refreshJob?.isActive == true) return
            refreshJob =
                viewModelScope.launch {
                    // The refresh runs at once, then every REFRESH_INTERVAL_MS until the job is
                    // cancelled or the scope ends.
                    while (isActive) {
                        bleStatusRepository.refresh()
                        delay(REFRESH_INTERVAL_MS)
                    }
                }
        }

        fun stopPeriodicRefresh() {
            refreshJob?.cancel()
            refreshJob = null
        }

        fun disconnectPeer(address: String) {
            viewModelScope.launch { bleStatusRepository.disconnectPeer(address) }
        }

        private companion object {
            const val REFRESH_INTERVAL_MS = 3_000L
        }
    }
