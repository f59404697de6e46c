/*
 * Builds the finished voice-history state from loaded records and the current live-call ownership,
 * and saves the result in the model's caches.
 */
package network.columba.app.viewmodel

import network.columba.app.data.model.CallHistoryRecord

private class VoiceHistoryStateCombiner(
    private val model: ChatsViewModel,
    private val scope: VoiceHistoryScope,
) {
    /**
     * For example, ownership of attempt A with hash "AB12" matches a record for attempt A with
     * hash "ab12", so A becomes active; null ownership, or no matching record, gives null.
     */
    suspend operator fun invoke(
        records: List<CallHistoryRecord>,
        liveOwnership: LiveCallOwnership?,
    ): VoiceHistoryState {
        // The live call only counts as active when a record in this history belongs to it.
        val activeAttemptId =
            liveOwnership
                ?.takeIf { ownership ->
                    records.any { record ->
                        record.callAttemptId == ownership.callAttemptId &&
                            record.remoteIdentityHash.equals(ownership.remoteIdentityHash, ignoreCase = true)
                    }
                }?.callAttemptId

        // The cached attempt id written here is the one the start and error handlers read back.
        model.cachedVoiceHistory = records
        model.cachedVoiceHistoryIdentity = scope.localIdentityHash
        model.cachedVoiceHistoryQuery = scope.query
        model.cachedActiveCallAttemptId = activeAttemptId

        return VoiceHistoryState(
            records = records,
            isLoading = false,
            activeCallAttemptId = activeAttemptId,
        )
    }
}
