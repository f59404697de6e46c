package network.columba.app.viewmodel

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.update

internal class TelemetryIntervalCollector(
    private val viewModel: SettingsViewModel,
) : FlowCollector<Int> {
    override suspend fun emit(value: Int) {
        // update re-applies copy on contention, so concurrent collectors never overwrite each
        // other.
        viewModel._state.update { currentState -> currentState.copy(telemetryCollectorInterval = value) }
    }
}
