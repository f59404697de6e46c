/*
 * Flips the record's identity between blocked and unblocked based on the prior lookup, clearing
 * the failure flag first so a stale error disappears; success clears the recovery flag, and
 * failure sets the failure flag.
 */
package network.columba.app.viewmodel

import network.columba.app.data.model.CallHistoryRecord

internal suspend fun CallDetailsViewModel.toggleBlockedState(
    priorBlockState: BlockLookupState,
    record: CallHistoryRecord,
    blackholeEnabled: Boolean,
) {
    actionFailure.value = false
    runCatching {
        if (priorBlockState == BlockLookupState.BLOCKED) {
            unblockIdentity(record)
        } else {
            blockIdentity(record, blackholeEnabled)
        }
    }.onSuccess {
        runtimeBlockRecoveryRequired.value = false
    }.onFailure {
        actionFailure.value = true
    }
}
