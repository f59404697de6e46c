package network.columba.app.repository

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.FlowCollector

/** Collector that unwraps discover-interfaces preference payloads into booleans, defaulting to false. */
internal class DiscoverInterfacesEnabledCollector(
    private val collector: FlowCollector<Boolean>,
) : FlowCollector<Preferences> {
    override suspend fun emit(value: Preferences) {
        // An unset key becomes false, so each Preferences update emits one value, even if
        // unchanged.
        val enabled = value[SettingsRepository.PreferencesKeys.DISCOVER_INTERFACES_ENABLED] ?: false
        collector.emit(enabled)
    }
}
