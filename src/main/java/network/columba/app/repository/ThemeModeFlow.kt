/*
 * Turns each Preferences snapshot from the upstream flow into a ThemeMode by looking up the stored
 * identifier, re-collecting upstream for every collector.
 */
package network.columba.app.repository

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import network.columba.app.ui.theme.ThemeMode

class ThemeModeFlow(
    private val upstream: Flow<Preferences>,
) : Flow<ThemeMode> {
    override suspend fun collect(collector: FlowCollector<ThemeMode>) {
        upstream.collect { preferences ->
            val id = preferences[SettingsRepository.PreferencesKeys.THEME_MODE_PREFERENCE]
            // The identifier is null when the key was never written and is passed unchanged, so
            // fromIdentifier decides the default.
            collector.emit(ThemeMode.fromIdentifier(id))
        }
    }
}
