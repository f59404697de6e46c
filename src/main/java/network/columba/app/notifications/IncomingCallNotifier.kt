package network.columba.app.notifications

/** Shows and withdraws the incoming-call alert while the app is not on screen. */
interface IncomingCallNotifier {
    fun showIncomingCall(
        identityHash: String,
        callerName: String?,
    )

    fun cancelIncomingCallNotification()
}
