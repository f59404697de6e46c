/*
 * Turns a stream of preference snapshots into a stream of the bottom-nav tabs string, emitting
 * null for any snapshot where that key is absent.
 */
package network.columba.app.repository

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

// Special mapping flow class for bottomNavTabs
private class BottomNavTabsFlow(private val flow: Flow<Preferences>) : Flow<String?> {
    override suspend fun collect(collector: FlowCollector<String?>) {
        // Each upstream snapshot yields one emission, so an unchanged tabs value is emitted again.
        flow.collect { preferences ->
            collector.emit(preferences[SettingsRepository.PreferencesKeys.BOTTOM_NAV_TABS])
        }
    }
}
