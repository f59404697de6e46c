package network.columba.app.data.repository

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import network.columba.app.data.model.EnrichedAnnounce

class AnnounceRepository {
    /**
     * Null emissions stay null rather than being filtered out of the flow.
     */
    fun getAnnounceFlow(flow: Flow<EnrichedAnnounce?>): Flow<Announce?> =
        flow.map {
            if (it != null) {
                it.toAnnounce()
            } else {
                null
            }
        }

}
