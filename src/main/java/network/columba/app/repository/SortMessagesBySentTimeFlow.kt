/*
 * Turns each Preferences snapshot from the source flow into the sort-messages-by-sent-time
 * boolean, emitting false while that key is unset.
 */
package network.columba.app.repository

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class SortMessagesBySentTimeFlow(
    private val source: Flow<Preferences>
) : Flow<Boolean> {
    override suspend fun collect(collector: FlowCollector<Boolean>) {
        // Collection is cold: each collector starts its own collection of source and receives one
        // value per snapshot.
        source.collect { value ->
            collector.emit(value[SettingsRepository.PreferencesKeys.SORT_MESSAGES_BY_SENT_TIME] ?: false)
        }
    }
}
