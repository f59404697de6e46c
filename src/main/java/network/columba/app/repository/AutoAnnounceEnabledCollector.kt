package network.columba.app.repository

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.FlowCollector

/**
 * Maps each [Preferences] emission to the auto-announce setting and emits it
 * downstream; a missing value counts as enabled.
 */
class AutoAnnounceEnabledCollector(
    private val collector: FlowCollector<Boolean>,
) : FlowCollector<Preferences> {
    override suspend fun emit(value: Preferences) {
        // A missing key yields true, so auto-announce stays on until false is explicitly stored.
        val enabled =
            value[SettingsRepository.PreferencesKeys.AUTO_ANNOUNCE_ENABLED] ?: true
        collector.emit(enabled)
    }
}
