package network.columba.app.viewmodel

import network.columba.app.data.model.CallHistoryRecord

/** A row of the voice history: a stored call record, or the live call shown as one. */
typealias VoiceHistoryEntry = CallHistoryRecord

/** The stored call records as the history repository hands them out. */
typealias CallHistoryEntity = CallHistoryRecord

/** The voice-history list of the chats screen. */
data class VoiceHistoryState(
    val records: List<CallHistoryRecord> = emptyList(),
    val isLoading: Boolean = true,
    val isStale: Boolean = false,
    val activeCallAttemptId: String? = null,
)

/** Which history is shown: the local identity it belongs to and the search text. */
data class VoiceHistoryScope(
    val localIdentityHash: String?,
    val query: String,
)

/** Where tapping a call-history row leads. */
sealed interface CallHistoryNavigation {
    data class Details(val callAttemptId: String) : CallHistoryNavigation

    data class ActiveCall(
        val callAttemptId: String,
        val localIdentityHash: String,
        val remoteIdentityHash: String,
        val profileCode: Int,
    ) : CallHistoryNavigation
}
