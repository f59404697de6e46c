/*
 * Writes each emitted collector-enabled flag into the view model's state.
 */
package network.columba.app.viewmodel

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.update

internal class TelemetryEnabledCollector(
    private val viewModel: SettingsViewModel,
) : FlowCollector<Boolean> {
    override suspend fun emit(value: Boolean) {
        // update applies the copy atomically, so other fields are preserved.
        viewModel._state.update { currentState -> currentState.copy(telemetryCollectorEnabled = value) }
    }
}
