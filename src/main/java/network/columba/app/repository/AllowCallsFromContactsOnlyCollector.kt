/*
 * Turns each DataStore Preferences snapshot it receives into a Boolean, passing the contacts-only
 * call setting to the wrapped collector.
 */
package network.columba.app.repository

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.FlowCollector

class AllowCallsFromContactsOnlyCollector<T>(
    private val collector: FlowCollector<Boolean>,
) : FlowCollector<Preferences> {
    override suspend fun emit(value: Preferences) {
        // An unset key is emitted as false.
        collector.emit(value[SettingsRepository.PreferencesKeys.ALLOW_CALLS_FROM_CONTACTS_ONLY] ?: false)
    }
}
