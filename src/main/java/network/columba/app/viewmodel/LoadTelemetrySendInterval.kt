/*
 * Mirrors each emitted telemetry send interval, in seconds, into the view model state; update
 * applies the copy atomically, keeping other fields.
 */
package network.columba.app.viewmodel

import kotlinx.coroutines.flow.update

suspend fun loadTelemetrySendInterval(viewModel: SettingsViewModel) {
  viewModel.settingsRepository.telemetrySendIntervalSecondsFlow.collect { interval ->
    viewModel._state.update { current -> current.copy(telemetrySendIntervalSeconds = interval) }
  }
}
