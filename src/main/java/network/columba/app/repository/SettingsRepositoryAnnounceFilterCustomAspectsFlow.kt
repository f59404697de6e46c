/*
 * Exposes a preferences stream as a stream of string lists: each collect starts a new upstream
 * collection and passes every snapshot to a collector wrapping the downstream one.
 */
package network.columba.app.repository

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class SettingsRepositoryAnnounceFilterCustomAspectsFlow(
  private val upstream: Flow<Preferences>,
) : Flow<List<String>> {
  override suspend fun collect(collector: FlowCollector<List<String>>) {
    upstream.collect(AnnounceFilterCustomAspectsCollector(collector))
  }
}
