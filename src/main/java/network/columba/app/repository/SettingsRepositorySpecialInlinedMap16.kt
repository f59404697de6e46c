package network.columba.app.repository

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * A `map {}` flow in `SettingsRepository` that hands each upstream emission to
 * the collector that [settingsRepositorySpecialInlinedMap16Collector] makes, which emits the mapped value.
 */
class SettingsRepositorySpecialInlinedMap16(
    private val flow: Flow<Preferences>,
    private val settingsRepositorySpecialInlinedMap16Collector: (FlowCollector<Boolean>) -> FlowCollector<Preferences>,
) : Flow<Boolean> {
    /**
     * Each collect wraps the downstream collector afresh, so every call starts its own upstream
     * collection and suspends until it ends.
     */
    override suspend fun collect(collector: FlowCollector<Boolean>) {
        flow.collect(settingsRepositorySpecialInlinedMap16Collector(collector))
    }
}
