package network.columba.app.service

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

import network.columba.app.data.db.entity.LocalIdentityEntity

/**
 * Emits the identity's hash once for every value of the upstream flow.
 *
 * @param flow upstream flow whose values trigger an emission
 * @param identity local identity whose hash is emitted
 */
class PendingNotificationFlow(
    private val flow: Flow<Int>,
    private val identity: LocalIdentityEntity,
) : Flow<String> {
    override suspend fun collect(collector: FlowCollector<String>) {
        flow.collect {
            // The upstream Int is ignored; every value, repeats included, triggers one emission of
            // the same identity hash.
            collector.emit(identity.identityHash)
        }
    }
}
