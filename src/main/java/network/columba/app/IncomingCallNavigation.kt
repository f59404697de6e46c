/*
 * Reacts to the current call state. For an incoming call it asks shouldPresentIncomingCall whether
 * to show the incoming-call screen, given the current route and the answering flag. If so, it
 * cancels the incoming-call notification and navigates to a route carrying the URI-encoded
 * identity hash. For any other state, including null, it only clears the answering flag if it is
 * set.
 */
package network.columba.app

import android.content.Context
import android.net.Uri
import android.util.Log
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.navigation.NavHostController
import network.columba.app.navigation.navigateToIncomingCall
import network.columba.app.navigation.shouldPresentIncomingCall
import network.columba.app.notifications.CallNotificationHelper
import network.columba.app.rns.api.model.CallState

internal class IncomingCallNavigation(
    private val currentRoute: String?,
    private val context: Context,
    private val navController: NavHostController,
    private val callState: State<CallState?>,
    private val isAnsweringCall: MutableState<Boolean>
) {
    public suspend operator fun invoke() {
        // callState is read once, so the type check and the identity hash come from the same
        // snapshot.
        val state: CallState? = callState.value
        if (state is CallState.Incoming) {
            val identityHash: String = state.identityHash
            Log.i(
                "MainActivity",
                (("📞 Incoming call detected, currentRoute=" + currentRoute) +
                    ", isAnsweringCall=" + isAnsweringCall.value)
            )
            // Uri.encode escapes characters such as '/' or '?' so the hash stays a single path
            // segment in incoming_call/{hash}.
            val encodedHash: String = Uri.encode(identityHash)
            if (shouldPresentIncomingCall(
                    state,
                    currentRoute,
                    isAnsweringCall.value
                )
            ) {
                Log.i("MainActivity", "📞 Navigating to IncomingCallScreen: " + identityHash)
                // The notification is cancelled only on the presenting branch. When navigation is
                // skipped, it stays posted.
                CallNotificationHelper(context).cancelIncomingCallNotification()
                navigateToIncomingCall(navController, (("incoming_call/" + encodedHash)))
            } else {
                Log.i(
                    "MainActivity",
                    ("📞 Skipping navigation (isAnsweringCall=" + isAnsweringCall.value) + ")"
                )
            }
        } else {
            // The call is no longer incoming, so clear the answering flag
            if (isAnsweringCall.value) {
                isAnsweringCall.value = false
            }
        }
    }
}
