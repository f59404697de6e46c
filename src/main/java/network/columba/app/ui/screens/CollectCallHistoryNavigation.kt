/*
 * Forwards each call-history navigation event from the view model to a callback. An active call
 * passes the leg's slot id, remote hash, remote name and start seconds, and a conversation passes
 * its destination hash.
 */
package network.columba.app.ui.screens

import network.columba.app.viewmodel.CallHistoryNavigation
import network.columba.app.viewmodel.ChatsViewModel

/** Collects call-history navigation events and forwards each one to the matching click callback. */
internal suspend fun collectCallHistoryNavigation(
    viewModel: ChatsViewModel,
    onCallHistoryClick: (String) -> Unit,
    onActiveCallHistoryClick: (String, String, String, Int) -> Unit,
) {
    // Suspends until the flow ends or the caller's coroutine is cancelled.
    viewModel.callHistoryNavigation.collect { event ->
        when (event) {
            is CallHistoryNavigation.OpenActiveCall -> onActiveCallHistoryClick(
                event.leg.callSlotId,
                event.leg.remoteHash,
                event.leg.remoteName,
                event.leg.wallStartSeconds,
            )

            is CallHistoryNavigation.OpenConversation -> onCallHistoryClick(event.destinationHash)
        }
    }
}
