/*
 * Turns each preferences snapshot it receives into an image compression preset and passes it
 * straight on to the wrapped collector.
 */
package network.columba.app.repository

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.FlowCollector
import network.columba.app.data.model.ImageCompressionPreset

/** Emits the stored image compression preset; an unset key is [ImageCompressionPreset.DEFAULT]. */
internal class SettingsRepositorySpecialMap52Collector(
    private val collector: FlowCollector<ImageCompressionPreset>,
) : FlowCollector<Preferences> {
    override suspend fun emit(value: Preferences) {
        // fromName gets the raw stored string or null; equal presets repeat, since nothing filters
        // duplicates.
        collector.emit(ImageCompressionPreset.fromName(value[SettingsRepository.PreferencesKeys.IMAGE_COMPRESSION_PRESET]))
    }
}
