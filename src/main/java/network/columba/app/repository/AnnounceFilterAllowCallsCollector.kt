package network.columba.app.repository

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.FlowCollector

/**
 * Maps each preferences snapshot to the "allow calls" flag, which defaults to true when unset.
 */
class AnnounceFilterAllowCallsCollector(
    private val downstream: FlowCollector<Boolean>,
) : FlowCollector<Preferences> {
    override suspend fun emit(value: Preferences) {
        // A missing key means the setting was never written, so calls stay allowed by default.
        val allowCalls = value[SettingsRepository.PreferencesKeys.ANNOUNCE_FILTER_ALLOW_CALLS] ?: true
        downstream.emit(allowCalls)
    }
}
