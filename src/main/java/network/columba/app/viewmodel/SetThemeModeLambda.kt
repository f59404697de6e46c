/*
 * Saves a theme mode via the view model's settings repository, then debug-logs the mode's name.
 */
package network.columba.app.viewmodel

import network.columba.app.ui.theme.ThemeMode

internal class SetThemeModeLambda(
  private val model: SettingsViewModel,
  private val mode: ThemeMode,
) {
  suspend fun invoke() {
    model.settingsRepository.saveThemeModePreference(mode)
    android.util.Log.d("SettingsViewModel", "Theme mode changed to: ${mode.name}")
  }
}
