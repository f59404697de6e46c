/*
 * Starts incoming-message collection in a new coroutine of the receiver scope and returns without
 * waiting for it.
 */
package network.columba.app.service

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

fun CoroutineScope.startCollectingLambda(collector: MessageCollector) {
    launch { collector.collectIncomingMessages() }
}
