package network.columba.app.repository

import androidx.datastore.preferences.core.MutablePreferences

/**
 * DataStore edit that saves the location precision radius setting.
 * Handles coupled changes to the precise-location prompt dismissed flag.
 */
internal class SaveLocationPrecisionRadiusEdit(private val radiusMeters: Int) {
    /**
     * Reads the old radius before overwriting it; reading after the write would always see
     * radiusMeters.
     */
    operator fun invoke(preferences: MutablePreferences) {
        // Previous radius, 0 when unset
        val previousRadius = preferences[SettingsRepository.PreferencesKeys.LOCATION_PRECISION_RADIUS] ?: 0

        // Save new precision radius
        preferences[SettingsRepository.PreferencesKeys.LOCATION_PRECISION_RADIUS] = radiusMeters

        // Clear the dismissed flag only when the radius changes from non-zero to 0
        when {
            radiusMeters != 0 -> {}
            // Staying at 0, or moving from unset to 0, keeps any earlier dismissal.
            previousRadius == 0 -> {}
            else -> preferences[SettingsRepository.PreferencesKeys.PRECISE_LOCATION_PROMPT_DISMISSED] = false
        }
    }
}
