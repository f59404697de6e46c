/*
 * Presents an incoming call once the navigation graph is marked ready, reading the state straight
 * from telephony.callState instead of a passed-in State. If the call is incoming and
 * shouldPresentIncomingCall agrees, it cancels the incoming-call notification and navigates to
 * incoming_call/ with the URI-encoded identity hash. These are the same steps
 * IncomingCallNavigation takes. Unlike that class, it never changes the answering flag, and it
 * does nothing while graphReady is false.
 */
package network.columba.app

import android.content.Context
import android.net.Uri
import android.util.Log
import androidx.compose.runtime.MutableState
import androidx.navigation.NavHostController
import network.columba.app.navigation.navigateToIncomingCall
import network.columba.app.navigation.shouldPresentIncomingCall
import network.columba.app.notifications.CallNotificationHelper
import network.columba.app.rns.api.RnsTelephony
import network.columba.app.rns.api.model.CallState

internal class IncomingCallRetrigger(
    private val telephony: RnsTelephony,
    private val currentRoute: String?,
    private val context: Context,
    private val navController: NavHostController,
    private val graphReady: MutableState<Boolean>,
    private val isAnsweringCall: MutableState<Boolean>
) {
    public suspend operator fun invoke() {
        // An incoming call that arrived before the graph was attached is presented now
        if (graphReady.value) {
            val state: CallState? = telephony.callState.value
            if (state is CallState.Incoming) {
                if (shouldPresentIncomingCall(
                        state,
                        currentRoute,
                        isAnsweringCall.value
                    )
                ) {
                    val identityHash: String = state.identityHash
                    val encodedHash: String = Uri.encode(identityHash)
                    Log.i(
                        "MainActivity",
                        ("📞 Retriggering incoming-call navigation after graph attach: " + identityHash)
                    )
                    // The cancel happens only when navigation follows. A ready graph with a call
                    // that should not be presented leaves the notification posted.
                    CallNotificationHelper(context).cancelIncomingCallNotification()
                    navigateToIncomingCall(
                        navController,
                        "incoming_call/$encodedHash",
                    )
                }
            }
        }
    }
}
