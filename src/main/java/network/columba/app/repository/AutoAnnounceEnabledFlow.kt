package network.columba.app.repository

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * A `map {}` flow in `SettingsRepository` that hands each upstream emission to
 * [AutoAnnounceEnabledCollector], which emits the auto-announce setting.
 */
class AutoAnnounceEnabledFlow(
    private val flow: Flow<Preferences>,
) : Flow<Boolean> {
    override suspend fun collect(collector: FlowCollector<Boolean>) {
        // Each collect starts a separate upstream collection with a fresh wrapper, suspending
        // until upstream completes or is cancelled.
        flow.collect(AutoAnnounceEnabledCollector(collector))
    }
}
