package network.columba.app.viewmodel

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOf

/**
 * Collect [query] for the peer hash only while the thread is open, emitting an empty
 * list when the peer is null or the thread is gated off (see [gatedThreadQueryKey]).
 */
internal suspend inline fun <T> FlowCollector<List<T>>.emitGatedThreadQuery(
    pair: Pair<String?, Boolean>,
    crossinline query: suspend (String) -> Flow<List<T>>,
) {
    val (peerHash, threadIsOpen) = pair
    emitAll(
        when {
            peerHash == null -> flowOf(emptyList())
            // Wrapping the query in flow delays calling it until collection, so a closed thread
            // never runs it, and the empty list clears any stale rows.
            threadIsOpen -> flow { emitAll(query(peerHash)) }
            else -> flowOf(emptyList())
        },
    )
}
