/*
 * Exposes a Preferences flow as a Boolean flow of the share-instance-hosting flag.
 */
package network.columba.app.repository

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class PreferenceBooleanFlow(
    private val upstream: Flow<Preferences>,
) : Flow<Boolean> {
    override suspend fun collect(collector: FlowCollector<Boolean>) {
        // Each collect call collects upstream again, through a fresh mapping collector.
        upstream.collect(PreferenceBooleanCollector(collector))
    }
}
