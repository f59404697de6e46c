/*
 * Routes each collected call-history navigation event to one of two screen callbacks, chosen by
 * the event's type.
 */
package network.columba.app.ui.screens

import kotlinx.coroutines.flow.FlowCollector
import network.columba.app.viewmodel.CallHistoryNavigation

internal class CallHistoryCollector(
    private val onCallHistoryClick: (String) -> Unit,
    private val onActiveCallHistoryClick: (String, String, String, Int) -> Unit,
) : FlowCollector<CallHistoryNavigation> {
    override suspend fun emit(value: CallHistoryNavigation) {
        // Details forwards only the attempt id; ActiveCall forwards the attempt id, the local and
        // remote identity hashes and the profile code, in that order.
        when (value) {
            is CallHistoryNavigation.Details -> onCallHistoryClick(value.callAttemptId)
            is CallHistoryNavigation.ActiveCall ->
                onActiveCallHistoryClick(
                    value.callAttemptId,
                    value.localIdentityHash,
                    value.remoteIdentityHash,
                    value.profileCode,
                )
        }
    }
}
