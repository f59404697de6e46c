/*
 * Maps each preferences snapshot to its shared-instance flag and forwards that Boolean downstream.
 */
package network.columba.app.repository

import androidx.datastore.preferences.core.Preferences

import kotlinx.coroutines.flow.FlowCollector

class SharedInstanceCollector<T>(
    private val collector: FlowCollector<Boolean>,
) : FlowCollector<Preferences> {
    override suspend fun emit(value: Preferences) {
        // A missing key defaults to false, so downstream always gets a Boolean.
        val isShared = value[SettingsRepository.PreferencesKeys.IS_SHARED_INSTANCE] ?: false
        collector.emit(isShared)
    }
}
