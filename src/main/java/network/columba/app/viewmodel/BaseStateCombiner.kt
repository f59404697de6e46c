/*
 * Derives a call-details state from one call history record, its block status, a live-call lookup
 * and the active identity hash. The live lookup answers two separate questions: whether this
 * record's call is still running, which shows the monitor and prevents deletion, and whether any
 * call is ongoing, which prevents blocking.
 */
package network.columba.app.viewmodel

import network.columba.app.data.model.CallHistoryRecord

/**
 * Combines the CallHistoryRecord, blocked status, live-call lookup and active identity into a
 * base CallDetailsState.
 */
internal fun combineBaseState(
    record: CallHistoryRecord,
    blocked: Boolean,
    liveLookup: LiveCallLookup,
    activeIdentityHash: String?,
): CallDetailsState {
    val liveCall = liveLookup.call
    val liveStateResolved = liveLookup.resolved
    // An unresolved lookup counts as active; no live call or a terminal status counts as inactive
    val liveCallInactive =
        when {
            !liveStateResolved -> false
            liveCall == null -> true
            else ->
                liveCall.status in
                    setOf(
                        "idle",
                        "ended",
                        "busy",
                        "rejected",
                    )
        }
    // Matches only when the record has not ended, attempt ids agree, the call is non-terminal and
    // remote identities agree ignoring case.
    val liveCallMatches =
        when {
            record.endedAt != null -> false
            liveCall?.callAttemptId != record.callAttemptId -> false
            liveCall.status !in setOf("connecting", "ringing", "incoming", "active") -> false
            else -> liveCall.remoteIdentity.equals(record.remoteIdentityHash, ignoreCase = true)
        }
    // A null active hash matches only a null local hash.
    val isCurrentIdentity = activeIdentityHash.equals(record.localIdentityHash, ignoreCase = true)
    val blockLookupState =
        if (blocked) BlockLookupState.BLOCKED else BlockLookupState.UNBLOCKED
    // Example: an ended record with an unresolved lookup gives canBlockIdentity false but
    // canDeleteEntry true.
    return CallDetailsState(
        record = record,
        isLoading = false,
        blockLookupState = blockLookupState,
        canBlockIdentity =
            !blocked &&
                liveCallInactive &&
                record.endedAt != null &&
                isCurrentIdentity,
        canDeleteEntry =
            record.endedAt != null &&
                !liveCallMatches,
        hasLiveCallMonitor = liveCallMatches,
        currentLocalIdentityMatches = isCurrentIdentity,
    )
}
