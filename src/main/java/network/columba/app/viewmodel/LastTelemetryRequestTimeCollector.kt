/*
 * Writes each emitted request time, null included, into the view model state, changing only that
 * one field atomically.
 */
package network.columba.app.viewmodel

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.update

internal class LastTelemetryRequestTimeCollector(private val model: SettingsViewModel) : FlowCollector<Long?> {
    override suspend fun emit(value: Long?) {
        model._state.update { it.copy(lastTelemetryRequestTime = value) }
    }
}
