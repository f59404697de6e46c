/*
 * Receives preferences snapshots and passes the custom announce aspects downstream as a list.
 */
package network.columba.app.repository

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.FlowCollector

internal class AnnounceFilterCustomAspectsCollector(
    private val collector: FlowCollector<List<String>>,
) : FlowCollector<Preferences> {
    override suspend fun emit(value: Preferences) {
        val aspects = value[SettingsRepository.PreferencesKeys.ANNOUNCE_FILTER_CUSTOM_ASPECTS] ?: emptySet()
        // Sorting gives natural string order, so a stored set of {b, a} emits [a, b].
        collector.emit(aspects.sorted())
    }
}
