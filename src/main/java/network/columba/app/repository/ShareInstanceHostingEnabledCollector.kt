/*
 * Adapts a Boolean collector so it accepts Preferences, forwarding the share-instance-hosting flag
 * from each snapshot; ShareInstanceHostingEnabledFlow uses it this way.
 */
package network.columba.app.repository

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.FlowCollector

/** Extracted from [SettingsRepository]. */
class ShareInstanceHostingEnabledCollector(
    private val collector: FlowCollector<Boolean>,
) : FlowCollector<Preferences> {
    override suspend fun emit(value: Preferences) {
        // An absent key counts as disabled.
        val enabled = value[SettingsRepository.PreferencesKeys.SHARE_INSTANCE_HOSTING_ENABLED] ?: false
        collector.emit(enabled)
    }
}
