package network.columba.app

import android.util.Log

import kotlinx.coroutines.flow.first

/** Preloads the theme preference so it is cached; on failure the default is used. */
internal suspend fun preloadThemePreference(application: ColumbaApplication) {
    try {
        // Waits for one emission only and drops the value; reading it caches the preference.
        application.settingsRepository.themePreferenceFlow.first()
        Log.d("ColumbaApplication", "Theme preference preloaded and cached")
    } catch (e: Exception) {
        Log.w("ColumbaApplication", "Failed to preload theme preference (will use default): ${e.message}")
    }
}
