/*
 * Turns a Preferences flow into a Boolean flow. Each collect call starts a fresh collection of the
 * upstream flow and passes every snapshot through AllowCallsCollector, giving one emission per
 * snapshot.
 */
package network.columba.app.repository

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import network.columba.app.repository.SettingsRepository.PreferencesKeys

/**
 * Emits [PreferencesKeys.ANNOUNCE_FILTER_ALLOW_CALLS] from DataStore, defaulting to true.
 */
internal class AllowCallsFlow(
    private val flow: Flow<Preferences>,
) : Flow<Boolean> {
    override suspend fun collect(collector: FlowCollector<Boolean>) {
        // Nothing here skips repeats, so a snapshot whose flag is unchanged still emits the same
        // value again.
        flow.collect(AllowCallsCollector(collector))
    }
}
