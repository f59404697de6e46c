/*
 * Adapts a stream of preference snapshots into a stream of ImageCompressionPreset values by
 * handing each snapshot to SettingsRepositorySpecialMap52Collector, which wraps the downstream
 * collector.
 */
package network.columba.app.repository

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import network.columba.app.data.model.ImageCompressionPreset

// Special mapping flow class for imageCompressionPreset
private class SettingsRepositorySpecialMap52(private val flow: Flow<Preferences>) : Flow<ImageCompressionPreset> {
    override suspend fun collect(collector: FlowCollector<ImageCompressionPreset>) {
        // Every call to collect starts a separate collection of the upstream preferences flow.
        flow.collect(SettingsRepositorySpecialMap52Collector(collector))
    }
}
