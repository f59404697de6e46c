/*
 * Wraps a Boolean collector to accept DataStore Preferences, forwarding the discover-interfaces
 * flag from every snapshot.
 */
package network.columba.app.repository

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.FlowCollector

/**
 * Transforms DataStore preferences into discover interfaces enabled state.
 */
class DiscoverInterfacesCollector(
    private val downstream: FlowCollector<Boolean>,
) : FlowCollector<Preferences> {
    override suspend fun emit(value: Preferences) {
        // An unset key counts as disabled, so downstream always receives a non-null value.
        val enabled = value[SettingsRepository.PreferencesKeys.DISCOVER_INTERFACES_ENABLED] ?: false
        downstream.emit(enabled)
    }
}
