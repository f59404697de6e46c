/*
 * Exposes one stored setting as a Flow of nullable String by mapping each Preferences snapshot
 * from the upstream flow to the value under that key.
 */
package network.columba.app.repository

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

// This is a transformation of: preferencesFlow.map { it[MANUAL_PROPAGATION_NODE] }
internal class ManualPropagationNodeFlow(
    private val upstream: Flow<Preferences>,
) : Flow<String?> {
    override suspend fun collect(collector: FlowCollector<String?>) {
        val collectorFixed = object : FlowCollector<Preferences> {
            override suspend fun emit(value: Preferences) {
                // A missing key yields null, and every snapshot is forwarded, so repeated equal
                // values are emitted again.
                collector.emit(value[SettingsRepository.PreferencesKeys.MANUAL_PROPAGATION_NODE])
            }
        }
        upstream.collect(collectorFixed)
    }
}
