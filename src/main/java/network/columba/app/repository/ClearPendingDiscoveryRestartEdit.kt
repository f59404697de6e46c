/*
 * Builds a preferences edit that clears the pending discovery-restart flag only if the discovered
 * count and interface mode still match the values captured earlier. It reports success through a
 * shared boolean ref.
 */
package network.columba.app.repository

import androidx.datastore.preferences.core.MutablePreferences
import kotlin.jvm.internal.Ref
import network.columba.app.repository.SettingsRepository.PreferencesKeys.AUTOCONNECT_DISCOVERED_COUNT
import network.columba.app.repository.SettingsRepository.PreferencesKeys.AUTOCONNECT_INTERFACE_MODE
import network.columba.app.repository.SettingsRepository.PreferencesKeys.PENDING_DISCOVERY_RESTART

internal fun clearPendingDiscoveryRestartEdit(
    countAtStart: Int,
    modeAtStart: String,
    cleared: Ref.BooleanRef,
): suspend (MutablePreferences) -> Unit =
    { preferences ->
        val currentCount = preferences[AUTOCONNECT_DISCOVERED_COUNT] ?: -1
        val currentMode = preferences[AUTOCONNECT_INTERFACE_MODE]
        if (currentCount != countAtStart || currentMode != modeAtStart) {
            // Count or mode changed since the start; leave the flag set.
        } else {
            preferences[PENDING_DISCOVERY_RESTART] = false
            cleared.element = true
        }
    }
