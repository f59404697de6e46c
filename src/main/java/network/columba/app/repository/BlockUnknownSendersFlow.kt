/*
 * Turns each upstream Preferences snapshot into one Boolean emission by reading the
 * block-unknown-senders key.
 */
package network.columba.app.repository

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/** Emits the block-unknown-senders setting (false by default). */
class BlockUnknownSendersFlow(
    private val upstream: Flow<Preferences>,
) : Flow<Boolean> {
    override suspend fun collect(collector: FlowCollector<Boolean>) {
        // Emits once per snapshot with no deduplication, and a missing key yields false.
        upstream.collect { prefs ->
            collector.emit(prefs[SettingsRepository.PreferencesKeys.BLOCK_UNKNOWN_SENDERS] ?: false)
        }
    }
}
