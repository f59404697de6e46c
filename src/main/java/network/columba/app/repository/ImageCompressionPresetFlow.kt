/*
 * Maps each Preferences snapshot from the upstream flow to an ImageCompressionPreset and emits
 * exactly one preset per snapshot, in upstream order.
 */
package network.columba.app.repository

import androidx.datastore.preferences.core.Preferences

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

import network.columba.app.data.model.ImageCompressionPreset

class ImageCompressionPresetFlow(
    private val upstream: Flow<Preferences>,
) : Flow<ImageCompressionPreset> {
    /**
     * Each call to collect starts a fresh collection of upstream, so nothing is shared or cached
     * between collectors.
     */
    override suspend fun collect(collector: FlowCollector<ImageCompressionPreset>) {
        upstream.collect { preferences ->
            val name = preferences[SettingsRepository.PreferencesKeys.IMAGE_COMPRESSION_PRESET]
            // If the key is absent, DEFAULT is emitted; otherwise the stored name is handed to
            // fromName.
            val preset = if (name != null) ImageCompressionPreset.fromName(name) else ImageCompressionPreset.DEFAULT
            collector.emit(preset)
        }
    }
}
