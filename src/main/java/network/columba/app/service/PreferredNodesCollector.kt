package network.columba.app.service

import android.util.Log
import kotlinx.coroutines.flow.FlowCollector
import network.columba.app.data.db.entity.PreferredPropagationNodeEntity
import network.columba.app.rns.host.manager.CurrentTransport
import network.columba.app.rns.host.manager.PreferredNodePolicy
import network.columba.app.rns.host.manager.PropagationNodeSelection

/**
 * Collector for the preferred-relay list in [PropagationNodeManager].
 *
 * Each emission pairs the enabled preferred nodes with the current transport and
 * picks the relay to use, falling back to legacy auto-select when needed.
 *
 * @param manager Owner whose state the collected data mutates.
 */
internal class PreferredNodesCollector(
    private val manager: PropagationNodeManager,
) : FlowCollector<Pair<List<PreferredPropagationNodeEntity>, CurrentTransport>> {
    override suspend fun emit(
        value: Pair<List<PreferredPropagationNodeEntity>, CurrentTransport>,
    ) {
        val (allPreferred, transport) = value
        if (allPreferred.isEmpty()) {
            // Only fall back to legacy auto-select when the list was previously
            // active; an empty list that was never active needs no transition.
            manager.recheckJob?.cancel()
            manager.recheckJob = null
            if (!manager.preferredListActive) {
                manager.preferredListActive = false
                return@emit
            }
            Log.i("PropagationNodeManager", "Preferred list emptied — re-resolving to legacy auto-select")
            // Re-resolution here is called with no exclusion set, unlike the fallback at the end
            // of this method.
            manager.selectBestRelay()
            manager.preferredListActive = false
            return@emit
        }
        // Marking the list active is what lets a later empty emission take the legacy fallback
        // path above.
        manager.preferredListActive = true

        // One timestamp serves every cooldown check and the re-check scheduling, so they all judge
        // cooldown at the same instant.
        val now = manager.nowMs()
        // Relays still in their unreachable cooldown are excluded from selection.
        val currentlyUnreachable =
            allPreferred.filter {
                manager.preferredPropagationNodeRepository.isCurrentlyUnreachable(it, now, manager.unreachableCooldownMs)
            }
        val unreachableHashes = currentlyUnreachable.map { it.destinationHash }.toSet()
        if (unreachableHashes.isNotEmpty()) {
            Log.i("PropagationNodeManager", "Preferred relay(s) currently unreachable, failing over: $unreachableHashes")
        }

        // Schedule a re-check for the relays currently in cooldown.
        manager.schedulePreferredRelayRecheck(now, currentlyUnreachable)

        val typedList = allPreferred.map { manager.toPreferredNode(it) }
        val selection = PreferredNodePolicy.resolve(typedList, transport, unreachableHashes)
        when (selection) {
            is PropagationNodeSelection.FromList -> manager.applyPreferredRelay(selection.destinationHash)
            // The cooldown set is handed to legacy auto-select too, so the fallback sees the same
            // exclusions as the list.
            PropagationNodeSelection.LegacyAuto -> manager.selectBestRelay(unreachableHashes)
        }
    }
}
