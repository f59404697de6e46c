/*
 * Builds a preferences edit that adds an already normalized aspect string to the custom
 * announce-filter set. It reports an actual insertion through the shared boolean ref, which the
 * caller can read once the edit has run.
 */
package network.columba.app.repository

import androidx.datastore.preferences.core.MutablePreferences
import kotlin.jvm.internal.Ref
import network.columba.app.repository.SettingsRepository.PreferencesKeys.ANNOUNCE_FILTER_CUSTOM_ASPECTS

internal fun announceFilterCustomAspectEdit(
    normalized: String,
    added: Ref.BooleanRef,
): suspend (MutablePreferences) -> Unit =
    { preferences ->
        val current = preferences[ANNOUNCE_FILTER_CUSTOM_ASPECTS] ?: emptySet()
        if (current.contains(normalized)) {
            // Already present; leave the set unchanged and added unset.
        } else {
            // A missing key counts as empty, so the first add stores a one-element set. The new
            // set replaces the stored one.
            preferences[ANNOUNCE_FILTER_CUSTOM_ASPECTS] = current + normalized
            added.element = true
        }
    }
