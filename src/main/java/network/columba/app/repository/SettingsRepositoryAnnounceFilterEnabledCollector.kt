/*
 * Turns each preferences snapshot into one Boolean emission downstream, with no deduplication of
 * repeated values.
 */
package network.columba.app.repository

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.FlowCollector

class SettingsRepositoryAnnounceFilterEnabledCollector(
  private val collector: FlowCollector<Boolean>,
) : FlowCollector<Preferences> {
  override suspend fun emit(value: Preferences) {
    // An unset key reads as true, so the filter counts as enabled until false is stored.
    val enabled: Boolean = value[SettingsRepository.PreferencesKeys.ANNOUNCE_FILTER_ENABLED] ?: true
    collector.emit(enabled)
  }
}
