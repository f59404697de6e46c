/*
 * Turns each Preferences snapshot into a Boolean and passes it on to the wrapped downstream
 * collector.
 */
package network.columba.app.repository

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.FlowCollector

class PreferenceBooleanCollector(
    private val collector: FlowCollector<Boolean>,
) : FlowCollector<Preferences> {
    override suspend fun emit(value: Preferences) {
        // If the key is absent, false is emitted, so no snapshot is skipped.
        val enabled = value[SettingsRepository.PreferencesKeys.SHARE_INSTANCE_HOSTING_ENABLED] ?: false
        collector.emit(enabled)
    }
}
