package network.columba.app.viewmodel

import kotlinx.coroutines.flow.FlowCollector

import network.columba.app.R

/**
 * Receives refusals from [TelemetryCollectorManager.setEnabledRefused] and emits the
 * location sharing hint message for the UI.
 */
internal class TelemetryEnableRefusedCollector(
    private val viewModel: SettingsViewModel,
) : FlowCollector<Unit> {
    /**
     * Each refusal produces the same location-sharing hint; the Unit value carries nothing to use.
     */
    override suspend fun emit(value: Unit) {
        viewModel._telemetryCollectorMessage.emit(
            UiMessage.Text(R.string.location_sharing_off_group_hint),
        )
    }
}
