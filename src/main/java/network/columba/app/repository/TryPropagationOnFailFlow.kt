package network.columba.app.repository

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.map

/**
 * Extension property to observe the try-propagation-on-fail setting.
 * Defaults to true.
 */
val SettingsRepository.tryPropagationOnFail: Flow<Boolean>
    get() = context.dataStore.data.map { preferences ->
        preferences[SettingsRepository.PreferencesKeys.TRY_PROPAGATION_ON_FAIL] ?: true
    }

/**
 * Passes every upstream value through [TryPropagationOnFailCollector] on its way to the collector.
 */
class TryPropagationOnFailFlow(
    private val upstream: Flow<Preferences>,
) : Flow<Boolean> {
    override suspend fun collect(collector: FlowCollector<Boolean>) {
        // A fresh wrapper is built for every collection, so separate collectors never share one.
        upstream.collect(TryPropagationOnFailCollector(collector))
    }
}
