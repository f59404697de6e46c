package network.columba.app.repository

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import network.columba.app.rns.api.model.BatteryProfile

/**
 * Transforms DataStore preferences into battery profile.
 */
class BatteryProfileFlow(
    private val upstream: Flow<Preferences>,
) : Flow<BatteryProfile> {
    /**
     * Each collection starts its own upstream collection. One profile is emitted per preferences
     * snapshot, repeats included.
     */
    override suspend fun collect(collector: FlowCollector<BatteryProfile>) {
        upstream.collect(BatteryProfileCollector(collector))
    }
}
