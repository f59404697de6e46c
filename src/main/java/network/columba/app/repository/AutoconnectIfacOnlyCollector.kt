/*
 * Turns each Preferences snapshot into the AUTOCONNECT_IFAC_ONLY Boolean and forwards it to the
 * wrapped downstream collector.
 */
package network.columba.app.repository

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.FlowCollector

class AutoconnectIfacOnlyCollector(private val collector: FlowCollector<Boolean>) : FlowCollector<Preferences> {

    override suspend fun emit(value: Preferences) {
        // An unset preference counts as false
        val autoConnectIfacOnly = value[SettingsRepository.PreferencesKeys.AUTOCONNECT_IFAC_ONLY] ?: false
        // Emits once per snapshot, so repeated identical values pass through unfiltered.
        collector.emit(autoConnectIfacOnly)
    }
}
