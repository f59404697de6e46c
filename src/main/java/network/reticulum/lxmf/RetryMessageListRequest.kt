/*
 * Re-requests the message list after a delay scaled by messageListRetryCount, so a zero count
 * means no wait.
 */
package network.reticulum.lxmf

import kotlinx.coroutines.delay
import network.reticulum.link.Link

private suspend fun LXMRouter.retryMessageListRequest(link: Link) {
    delay(MESSAGE_LIST_RETRY_DELAY_MS * messageListRetryCount)
    requestMessageList(link)
}
