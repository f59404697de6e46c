/*
 * Under pendingOutboundMutex, returns each pending message to this destination that is still
 * SENDING to OUTBOUND; destHashHex must be in toHexString's format to match.
 */
package network.reticulum.lxmf

import kotlinx.coroutines.sync.withLock
import network.reticulum.common.toHexString

private suspend fun LXMRouter.markSendingAsOutbound(destHashHex: String) {
    pendingOutboundMutex.withLock {
        for (message in pendingOutbound) {
            val msgDestHex = message.destinationHash.toHexString()
            if (msgDestHex == destHashHex && message.state == MessageState.SENDING) {
                message.state = MessageState.OUTBOUND
                // Next attempt no sooner than 10 seconds from now.
                message.nextDeliveryAttempt = System.currentTimeMillis() + 10000L
            }
        }
    }
}
