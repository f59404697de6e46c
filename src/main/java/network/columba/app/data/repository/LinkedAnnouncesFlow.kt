package network.columba.app.data.repository

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * A [Flow] that passes each value collected from [flow] through a [LinkedAnnouncesCollector],
 * which emits a list of [Announce] to the downstream collector.
 */
class LinkedAnnouncesFlow(
  private val flow: Flow<*>,
  private val repository: AnnounceRepository,
) : Flow<List<Announce>> {
  override suspend fun collect(collector: FlowCollector<List<Announce>>) {
    // Each collect builds a new LinkedAnnouncesCollector, so separate collectors never share its
    // state.
    flow.collect(LinkedAnnouncesCollector(collector, repository))
  }
}
