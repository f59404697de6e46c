/*
 * Turns the current identity into a stream of its hash, emitted each time its observed
 * pending-notification count emits; with no identity, nothing is emitted.
 */
package network.columba.app.service

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.flow.map

import network.columba.app.data.db.entity.LocalIdentityEntity

internal suspend fun MessageCollector.pendingNotificationTransform(
    collector: FlowCollector<String>,
    identity: LocalIdentityEntity?,
) {
    // A null identity emits nothing, so no hash reaches the collector.
    if (identity == null) {
        collector.emitAll(emptyFlow())
        return
    }

    // Each change of the pending count re-emits the identity hash for reconciliation
    collector.emitAll(
        messageDao.observePendingNotificationCount(identity.identityHash)
            .map { identity.identityHash },
    )
}
