/*
 * Turns each upstream Preferences snapshot into the incoming message size limit in kilobytes,
 * emitting one Int per snapshot.
 */
package network.columba.app.repository

import androidx.datastore.preferences.core.Preferences

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class IncomingMessageSizeLimitFlow(
    private val upstream: Flow<Preferences>,
) : Flow<Int> {
    override suspend fun collect(collector: FlowCollector<Int>) {
        upstream.collect { preferences ->
            // Default to 1 MB.
            val sizeInKb = preferences[SettingsRepository.PreferencesKeys.INCOMING_MESSAGE_SIZE_LIMIT_KB] ?: 1024
            // The stored value is emitted unchanged, with no range check, so for example a stored
            // 512 reaches collectors as 512.
            collector.emit(sizeInKb)
        }
    }
}
