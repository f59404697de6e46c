/*
 * Stores the announce filter's hop limit in a DataStore preferences edit.
 */
package network.columba.app.repository

import androidx.datastore.preferences.core.MutablePreferences
import network.columba.app.repository.SettingsRepository.PreferencesKeys

import kotlin.ranges.coerceAtLeast

internal fun MutablePreferences.setAnnounceFilterMaxHops(hops: Int) {
    // Negative hop counts are clamped to zero, so -3 is stored as 0.
    this[PreferencesKeys.ANNOUNCE_FILTER_MAX_HOPS] = hops.coerceAtLeast(0)
}
