/*
 * Starts observePendingNotifications in a new coroutine on the collector's scope, returning to the
 * caller immediately.
 */
package network.columba.app.service

import kotlinx.coroutines.launch

/**
 * Launch the pending-notification loop.
 */
internal fun MessageCollector.launchPendingNotifications() {
    scope.launch {
        observePendingNotifications()
    }
}
