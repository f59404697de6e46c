/*
 * Writes each emitted request interval, in seconds, into the view model's state through an atomic
 * update.
 */
package network.columba.app.viewmodel

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.update

internal class TelemetryIntervalCollector(private val model: SettingsViewModel) : FlowCollector<Int> {
    override suspend fun emit(value: Int) {
        model._state.update { it.copy(telemetryRequestIntervalSeconds = value) }
    }
}
