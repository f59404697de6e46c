/*
 * Turns each Preferences snapshot from upstream into the stored last propagation node, or null
 * when unset; upstream is read only while someone collects.
 */
package network.columba.app.repository

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class LastPropagationNodeFlow(
    private val upstream: Flow<Preferences>,
) : Flow<String?> {
    override suspend fun collect(collector: FlowCollector<String?>) {
        upstream.collect {
            val value = it[SettingsRepository.PreferencesKeys.LAST_PROPAGATION_NODE]

            // Emits for every snapshot, so equal values repeat downstream.
            collector.emit(value)
        }
    }
}
