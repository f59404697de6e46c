package network.columba.app.viewmodel

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.update
import network.columba.app.service.SharingSession

/**
 * Collector for [LocationSharingMonitorJob]: updates the settings state
 * with the current active sharing sessions.
 */
internal class LocationSharingMonitorCollector(
    private val viewModel: SettingsViewModel,
) : FlowCollector<List<SharingSession>> {
    override suspend fun emit(sessions: List<SharingSession>) {
        // update reapplies the copy if _state changed meanwhile, so writes from other collectors
        // are not overwritten.
        viewModel._state.update { it.copy(activeSharingSessions = sessions) }
    }
}
