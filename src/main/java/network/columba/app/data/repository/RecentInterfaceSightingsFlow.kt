/*
 * Converts each list of database sighting entities from the upstream flow, element by element
 * through the repository, before passing it to the downstream collector.
 */
package network.columba.app.data.repository

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import network.columba.app.data.db.entity.AnnounceInterfaceSightingEntity

class RecentInterfaceSightingsFlow(
  private val flow: Flow<List<AnnounceInterfaceSightingEntity>>,
  private val repository: AnnounceRepository,
) : Flow<List<AnnounceInterfaceSighting>> {
  override suspend fun collect(collector: FlowCollector<List<AnnounceInterfaceSighting>>) {
    // Each upstream list yields one emitted list of the same size, so an empty list is passed on
    // as empty.
    flow.collect { sightings ->
      collector.emit(sightings.map { repository.toInterfaceSighting(it) })
    }
  }
}
