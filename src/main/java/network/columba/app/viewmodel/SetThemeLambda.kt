/*
 * Saves a chosen theme through the view model's settings repository, then debug-logs the theme's
 * identifier.
 */
package network.columba.app.viewmodel

import network.columba.app.ui.theme.AppTheme

internal class SetThemeLambda(private val model: SettingsViewModel, private val theme: AppTheme) {
  suspend fun invoke() {
    model.settingsRepository.saveThemePreference(theme)
    android.util.Log.d("SettingsViewModel", "Theme changed to: ${theme.identifier}")
  }
}
