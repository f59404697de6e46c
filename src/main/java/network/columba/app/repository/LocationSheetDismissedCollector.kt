/*
 * Unwraps each Preferences snapshot into one Boolean and forwards it to the wrapped collector.
 */
package network.columba.app.repository

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.FlowCollector

/** Emits the location-permission-sheet-dismissed flag, defaulting to false. */
class LocationSheetDismissedCollector(
    private val collector: FlowCollector<Boolean>,
) : FlowCollector<Preferences> {
    override suspend fun emit(value: Preferences) {
        // An absent key emits false, so unset counts as not dismissed.
        collector.emit(value[SettingsRepository.PreferencesKeys.HAS_DISMISSED_LOCATION_PERMISSION_SHEET] ?: false)
    }
}
