/*
 * Writes each emitted Boolean into isRequestingTelemetry of the view model's state, using update
 * so concurrent state writes are not lost.
 */
package network.columba.app.viewmodel

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.update

internal class TelemetryRequestingCollector(
    private val viewModel: SettingsViewModel,
) : FlowCollector<Boolean> {
    override suspend fun emit(value: Boolean) {
        viewModel._state.update { it.copy(isRequestingTelemetry = value) }
    }
}
