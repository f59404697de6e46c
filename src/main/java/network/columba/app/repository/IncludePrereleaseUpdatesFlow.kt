/*
 * Turns each Preferences snapshot from the source flow into the include-prerelease-updates
 * boolean, emitting false while that key is unset.
 */
package network.columba.app.repository

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class IncludePrereleaseUpdatesFlow(
    private val source: Flow<Preferences>
) : Flow<Boolean> {
    override suspend fun collect(collector: FlowCollector<Boolean>) {
        // Emits once per upstream snapshot, so equal values repeat whenever any other preference
        // changes.
        source.collect { value ->
            collector.emit(value[SettingsRepository.PreferencesKeys.INCLUDE_PRERELEASE_UPDATES] ?: false)
        }
    }
}
