/*
 * Maps each upstream Preferences snapshot to an ImageCompressionPreset, parsing the stored preset
 * name or falling back to the default when none is stored; it emits one preset per snapshot
 * without dropping repeats.
 */
package network.columba.app.repository

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import network.columba.app.data.model.ImageCompressionPreset

/** Flow of [ImageCompressionPreset] with fallback to [ImageCompressionPreset.DEFAULT]. */
internal class ImageCompressionPresetMapFlow(
    private val upstream: Flow<Preferences>,
) : Flow<ImageCompressionPreset> {
    override suspend fun collect(collector: FlowCollector<ImageCompressionPreset>) {
        upstream.collect { preferences ->
            val presetString = preferences[SettingsRepository.PreferencesKeys.IMAGE_COMPRESSION_PRESET]
            val preset =
                if (presetString != null) {
                    // Any non-null stored name, even one that matches no preset, is resolved by
                    // fromName rather than by the default branch.
                    ImageCompressionPreset.fromName(presetString)
                } else {
                    ImageCompressionPreset.DEFAULT
                }
            collector.emit(preset)
        }
    }
}
