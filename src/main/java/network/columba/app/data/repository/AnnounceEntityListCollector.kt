/*
 * Turns each emitted list of database announce entities into a list of Announce through the
 * repository before passing it to the wrapped collector.
 */
package network.columba.app.data.repository

import kotlinx.coroutines.flow.FlowCollector
import network.columba.app.data.db.entity.AnnounceEntity

internal class AnnounceEntityListCollector(
    private val collector: FlowCollector<List<Announce>>,
    private val repository: AnnounceRepository,
) : FlowCollector<List<AnnounceEntity>> {
    override suspend fun emit(value: List<AnnounceEntity>) {
        // Element order is kept, and an empty list is forwarded as an empty list.
        collector.emit(value.map(repository::toAnnounce))
    }
}
