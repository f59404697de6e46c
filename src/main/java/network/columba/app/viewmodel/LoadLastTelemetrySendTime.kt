/*
 * Mirrors each last telemetry send time the repository flow emits into the view model state.
 */
package network.columba.app.viewmodel

import kotlinx.coroutines.flow.update

suspend fun loadLastTelemetrySendTime(viewModel: SettingsViewModel) {
  viewModel.settingsRepository.lastTelemetrySendTimeFlow.collect { lastSendTime ->
    viewModel._state.update { current -> current.copy(lastTelemetrySendTime = lastSendTime) }
  }
}
