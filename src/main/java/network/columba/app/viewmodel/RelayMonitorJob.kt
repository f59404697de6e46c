package network.columba.app.viewmodel

import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.distinctUntilChanged

/**
 * Monitor current relay changes reactively via PropagationNodeManager.
 *
 * Uses combine to merge the relay flow and the auto-select preference into a single
 * stream, debounced by 300ms, and only updates the UI state when the auto-select flag
 * or the relay's destination hash, display name or hop count changed.
 */
internal class RelayMonitorJob(
    private val viewModel: SettingsViewModel,
) {
    suspend fun run() {
        // combine emits only after both flows have produced a value. Debounce keeps only the last
        // pair of a burst within 300 ms, so a relay and flag change together give one update.
        // Changes to other RelayInfo fields are dropped here.
        combine(
            viewModel.propagationNodeManager.currentRelay,
            viewModel.settingsRepository.autoSelectPropagationNodeFlow,
            RelayCombineTransform()::invoke,
        ).debounce(300)
            .distinctUntilChanged { old, new ->
                old.second == new.second &&
                    old.first?.destinationHash == new.first?.destinationHash &&
                    old.first?.displayName == new.first?.displayName &&
                    old.first?.hops == new.first?.hops
            }.collect(RelayInfoCollector(viewModel))
    }
}
