package network.columba.app.repository

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.FlowCollector

/**
 * Downstream is typed Any? so both the stored value and null pass through unconverted.
 */
class AutoconnectInterfaceModeCollector(private val collector: FlowCollector<Any?>) : FlowCollector<Preferences> {

    override suspend fun emit(value: Preferences) {
        // Passed on as is, null when the preference is unset
        val autoconnectMode = value[SettingsRepository.PreferencesKeys.AUTOCONNECT_INTERFACE_MODE]
        collector.emit(autoconnectMode)
    }
}
