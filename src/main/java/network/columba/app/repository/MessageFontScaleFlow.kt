/*
 * Turns each preference snapshot from source into one message font scale value, and reads upstream
 * only while something collects this flow.
 */
package network.columba.app.repository

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class MessageFontScaleFlow(
    private val source: Flow<Preferences>
) : Flow<Float> {
    override suspend fun collect(collector: FlowCollector<Float>) {
        source.collect { preferences ->
            val value = preferences[SettingsRepository.PreferencesKeys.MESSAGE_FONT_SCALE]
                ?: SettingsRepository.MessageFontScale.MEDIUM.scale
            collector.emit(value)
        }
    }
}
