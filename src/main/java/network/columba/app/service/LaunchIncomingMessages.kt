/*
 * Starts collectIncomingMessages in a new coroutine on the collector's scope, returning to the
 * caller immediately.
 */
package network.columba.app.service

import kotlinx.coroutines.launch

/**
 * Launch the incoming-message collector.
 */
internal fun MessageCollector.launchIncomingMessages() {
    scope.launch {
        collectIncomingMessages()
    }
}
