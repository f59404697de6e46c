/*
 * Receives the debounced relay-and-preference pairs from RelayMonitorJob, copies the auto-select
 * flag, relay name and hop count into the settings state, and logs the result.
 */
package network.columba.app.viewmodel

import android.util.Log
import kotlinx.coroutines.flow.FlowCollector
import network.columba.app.service.RelayInfo

/**
 * Collector for relay info combine flow.
 */
internal class RelayInfoCollector(
    private val viewModel: SettingsViewModel,
) : FlowCollector<Pair<RelayInfo?, Boolean>> {
    override suspend fun emit(value: Pair<RelayInfo?, Boolean>) {
        val (relay, autoSelect) = value
        // A null relay clears both the name and the hop count, while a relay reporting -1 hops
        // keeps its name but stores null hops.
        viewModel._state.value =
            viewModel._state.value.copy(
                autoSelectPropagationNode = autoSelect,
                currentRelayName = relay?.displayName,
                // Negative hop counts are treated as unknown
                currentRelayHops = relay?.hops?.takeIf { it >= 0 },
            )
        if (relay != null) {
            Log.d("SettingsViewModel", "Current relay updated: ${relay.displayName} (${relay.hops} hops, autoSelect=$autoSelect)")
        } else {
            Log.d("SettingsViewModel", "No relay selected (autoSelect=$autoSelect)")
        }
    }
}
