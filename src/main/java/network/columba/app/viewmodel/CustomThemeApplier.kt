package network.columba.app.viewmodel

import android.util.Log

/**
 * Runs [SettingsViewModel.applyCustomTheme]: reads the custom-theme row
 * (`getCustomThemeById`), converts it to an app theme (`customThemeDataToAppTheme`), and
 * persists the theme preference (`saveThemePreference`).
 */
internal class CustomThemeApplier(
    private val model: SettingsViewModel,
    private val themeId: Long,
) {
    suspend fun execute() {
        try {
            val themeData = model.settingsRepository.getCustomThemeById(themeId)
            // A missing ID is only logged; the saved theme preference stays as it was.
            if (themeData == null) {
                Log.e("SettingsViewModel", "Failed to apply custom theme: Theme ID $themeId not found")
                return
            }
            val appTheme = model.settingsRepository.customThemeDataToAppTheme(themeData)
            model.settingsRepository.saveThemePreference(appTheme)
            Log.d("SettingsViewModel", "Applied custom theme: ${appTheme.displayName}")
        } catch (e: Exception) {
            // Failures in lookup, conversion or saving are logged and swallowed, so callers never
            // see an exception.
            Log.e("SettingsViewModel", "Error applying custom theme", e)
        }
    }
}
