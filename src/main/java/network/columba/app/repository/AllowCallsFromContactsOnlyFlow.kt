/*
 * Maps each upstream preferences snapshot to the contacts-only call setting, reading false when
 * the key is unset.
 */
package network.columba.app.repository

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class AllowCallsFromContactsOnlyFlow(
    private val upstream: Flow<Preferences>,
) : Flow<Boolean> {
    override suspend fun collect(collector: FlowCollector<Boolean>) {
        upstream.collect { value: Preferences ->
            val allowCallsFromContactsOnly =
                value[SettingsRepository.PreferencesKeys.ALLOW_CALLS_FROM_CONTACTS_ONLY] ?: false
            // One emission per upstream snapshot, repeated values included.
            collector.emit(allowCallsFromContactsOnly)
        }
    }
}
