/*
 * Chooses a count source from the given identity and relays every value it emits into the caller's
 * collector.
 */
package network.columba.app.data.repository

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flowOf
import network.columba.app.data.db.entity.LocalIdentityEntity

// Emits the active identity's contact count, or 0 when no identity is active.
@Suppress("FunctionName")
internal suspend fun ContactRepository.`collectContactCountFlow`(
    collector: FlowCollector<Int>,
    identity: LocalIdentityEntity?,
) {
    val flow: Flow<Int> =
        if (identity == null) {
            flowOf(0)
        } else {
            this.contactDao.getContactCountFlow(identity.identityHash)
        }
    // Suspends until the chosen flow completes, which for the zero source is right after its
    // single value.
    collector.emitAll(flow)
}
