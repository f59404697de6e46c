/*
 * Maps each DataStore Preferences emission to its theme entry, collecting the source afresh for
 * each collector.
 */
package network.columba.app.repository

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class ThemeMapFlow(
    private val source: Flow<Preferences>,
) : Flow<String?> {
    override suspend fun collect(collector: FlowCollector<String?>) {
        // An absent key emits null, and an unchanged value is emitted again.
        source.collect { prefs -> collector.emit(prefs[SettingsRepository.PreferencesKeys.THEME_PREFERENCE]) }
    }
}
