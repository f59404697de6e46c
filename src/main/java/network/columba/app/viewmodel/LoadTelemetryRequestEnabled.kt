/*
 * Copies each emitted telemetry request flag into the view model state; collect suspends until the
 * flow completes.
 */
package network.columba.app.viewmodel

import kotlinx.coroutines.flow.update

suspend fun loadTelemetryRequestEnabled(viewModel: SettingsViewModel) {
  viewModel.settingsRepository.telemetryRequestEnabledFlow.collect { enabled ->
    viewModel._state.update { current -> current.copy(telemetryRequestEnabled = enabled) }
  }
}
