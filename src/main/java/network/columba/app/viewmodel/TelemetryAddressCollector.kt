/*
 * Writes each emitted collector address, null included, into the view model's state.
 */
package network.columba.app.viewmodel

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.update

internal class TelemetryAddressCollector(
    private val viewModel: SettingsViewModel,
) : FlowCollector<String?> {
    override suspend fun emit(value: String?) {
        // update applies the copy atomically, so other fields are preserved.
        viewModel._state.update { currentState -> currentState.copy(telemetryCollectorAddress = value) }
    }
}
