package network.columba.app.viewmodel

internal class SetTransportNodeEnabledLambda(
  private val model: SettingsViewModel,
  private val enabled: Boolean,
) {
  suspend fun invoke() {
    // Saved before the restart check, so the setting persists even when the restart is skipped.
    model.settingsRepository.saveTransportNodeEnabled(enabled)
    val state = if (enabled) "enabled" else "disabled"
    android.util.Log.d("SettingsViewModel", "Transport node $state")

    // Restart the service unless a restart is already in progress
    if (!model._state.value.isRestarting) {
      model.restartService()
    }
  }
}
