/*
 * Exposes a preferences stream as the announce-filter enabled flag: each collect starts a new
 * upstream collection, mapped per snapshot by the enabled collector.
 */
package network.columba.app.repository

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class SettingsRepositoryAnnounceFilterEnabledFlow(
  private val upstream: Flow<Preferences>,
) : Flow<Boolean> {
  override suspend fun collect(collector: FlowCollector<Boolean>) {
    upstream.collect(SettingsRepositoryAnnounceFilterEnabledCollector(collector))
  }
}
