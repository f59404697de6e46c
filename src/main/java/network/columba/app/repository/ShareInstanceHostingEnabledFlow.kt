/*
 * Exposes the share-instance-hosting flag as a Boolean flow by wrapping the downstream collector
 * in ShareInstanceHostingEnabledCollector.
 */
package network.columba.app.repository

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/** Extracted from [SettingsRepository]. */
class ShareInstanceHostingEnabledFlow(
    private val source: Flow<Preferences>,
) : Flow<Boolean> {
    override suspend fun collect(collector: FlowCollector<Boolean>) {
        // Each call to collect subscribes to the source again with a fresh adapter.
        source.collect(ShareInstanceHostingEnabledCollector(collector))
    }
}
