/*
 * Saves the threads on/off flag through the settings repository, then logs it as enabled or
 * disabled.
 */
package network.columba.app.viewmodel

internal class SetThreadsEnabledLambda(
  private val model: SettingsViewModel,
  private val enabled: Boolean,
) {
  suspend fun invoke() {
    model.settingsRepository.saveThreadsEnabled(enabled)
    val state = if (enabled) "enabled" else "disabled"
    android.util.Log.d("SettingsViewModel", "Threads $state")
  }
}
