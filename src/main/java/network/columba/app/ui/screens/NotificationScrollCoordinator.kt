package network.columba.app.ui.screens

/**
 * Coordinates a one-time scroll when a conversation is opened from a notification.
 *
 * [shouldScroll] returns true once, after [onContentReady] has been called, and only
 * when [fromNotification] is set.
 */
class NotificationScrollCoordinator(
    val fromNotification: Boolean,
) {
    private var contentReady = false
    private var scrollIssued = false

    fun onContentReady() {
        contentReady = true
    }

    fun shouldScroll(): Boolean {
        // Once the scroll has been issued, later calls return false, so it happens at most once
        // per coordinator.
        if (!fromNotification || scrollIssued) return false
        if (!contentReady) return false
        scrollIssued = true
        return true
    }
}
