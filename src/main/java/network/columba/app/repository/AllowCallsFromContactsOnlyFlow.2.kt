package network.columba.app.repository

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.map

class AllowCallsFromContactsOnlyFlow(
    private val flow: Flow<Preferences>,
) : Flow<Boolean> {
    override suspend fun collect(collector: FlowCollector<Boolean>) {
        // An unset preference emits false, so calls are not limited to contacts until it is
        // written.
        flow
            .map { preferences ->
                preferences[SettingsRepository.PreferencesKeys.ALLOW_CALLS_FROM_CONTACTS_ONLY] ?: false
            }.collect(collector)
    }
}
