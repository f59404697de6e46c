package network.columba.app.viewmodel

import android.util.Log
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.onStart

@OptIn(ExperimentalCoroutinesApi::class)
internal suspend fun ChatsViewModel.transformVoiceHistory(
    collector: FlowCollector<List<VoiceHistoryEntry>>,
    scope: VoiceHistoryScope,
) {
    // Reuse the prior snapshot only if it was cached against the same identity AND the
    // same query.
    val cacheMatches =
        cachedVoiceHistoryIdentity == scope.localIdentityHash &&
            cachedVoiceHistoryQuery == scope.query
    // If the identity or query differs, the fallback is empty, so an error never shows history
    // from another scope.
    val cached =
        if (cacheMatches) {
            cachedVoiceHistory
        } else {
            emptyList()
        }
    // With no local identity the stored side is an empty list, leaving only live call entries.
    val storedStream: Flow<List<CallHistoryEntity>> =
        scope.localIdentityHash
            ?.let { callHistoryRepository.observeHistory(it, scope.query) }
            ?: flowOf(emptyList())
    // Live call entries derived from the telephony call state.
    val liveCallFlow: Flow<List<VoiceHistoryEntry>> =
        rnsTelephony.callState
            .flatMapLatest { state -> flowOf(buildLiveCallEntryList(state)) }
            // Without the call state the voice tab just renders without the active-call row.
            .catch { emit(emptyList()) }
    // Merge the stored history with the live call entries.
    val combined =
        combine(storedStream, liveCallFlow) { all, liveCall ->
            combineVoiceHistory(scope, liveCall, all)
        }
            .catch { e ->
                Log.e("ChatsViewModel", "Error loading voice call history", e)
                emit(cached)
            }.onStart { if (cacheMatches) emit(cached) }
    // The matching snapshot arrives first, because combine waits until both flows have emitted
    // once.
    collector.emitAll(combined)
}
