/*
 * Turns each upstream Preferences snapshot into one String emission by reading the default
 * delivery method key.
 */
package network.columba.app.repository

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/** Emits the default delivery method setting ("direct" by default). */
class DefaultDeliveryMethodFlow(
    private val upstream: Flow<Preferences>,
) : Flow<String> {
    override suspend fun collect(collector: FlowCollector<String>) {
        // A missing key yields "direct", and equal values from successive snapshots are emitted
        // again.
        upstream.collect { prefs ->
            collector.emit(prefs[SettingsRepository.PreferencesKeys.DEFAULT_DELIVERY_METHOD] ?: "direct")
        }
    }
}
