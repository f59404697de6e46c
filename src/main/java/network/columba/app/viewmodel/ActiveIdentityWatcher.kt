package network.columba.app.viewmodel

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChanged

/**
 * Observes changes to the active identity hash and clears [cardThreadsCache]
 * each time it transitions to a new value.
 *
 * Uses [distinctUntilChanged] so that repeated emissions of the same
 * [activeIdentityHash] do not clear the cache.
 */
internal suspend fun watchActiveIdentity(
    activeIdentityHash: Flow<String>,
    cardThreadsCache: MutableMap<*, *>,
) {
    // The first hash emitted also clears the cache. Collection suspends until the flow completes
    // or is cancelled.
    activeIdentityHash
        .distinctUntilChanged()
        .collect { cardThreadsCache.clear() }
}
