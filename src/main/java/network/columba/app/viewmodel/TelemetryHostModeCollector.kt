/*
 * Writes each emitted host mode flag into the view model state through update, leaving other
 * fields unchanged.
 */
package network.columba.app.viewmodel

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.update

internal class TelemetryHostModeCollector(private val model: SettingsViewModel) : FlowCollector<Boolean> {
    override suspend fun emit(value: Boolean) {
        model._state.update { it.copy(telemetryHostModeEnabled = value) }
    }
}
