package network.reticulum.lxmf

import kotlinx.coroutines.delay

import network.reticulum.transport.Transport

/**
 * Request messages path job
 */
internal suspend fun LXMRouter.requestMessagesPathJob() {
    // Read once, and compared with currentTimeMillis, so this is an absolute time. Changing the
    // timeout later won't extend this wait.
    val deadline = wantsDownloadOnPathAvailableTimeoutMs
    // Poll every 100ms until a path to the propagation node is known or the deadline passes
    while (true) {
        // Re-read on every poll. If cleared elsewhere, the job exits without retrying or setting
        // NO_PATH.
        val pending = wantsDownloadOnPathAvailableFrom ?: return
        if (Transport.hasPath(pending)) {
            break
        }
        if (System.currentTimeMillis() < deadline) {
            delay(100)
        } else {
            break
        }
    }

    // Now check if path is available
    val destinationHash = wantsDownloadOnPathAvailableFrom ?: return

    // Checked again because the loop also exits on timeout.
    if (Transport.hasPath(destinationHash)) {
        // Path is now available, retry the message request
        println("[LXMRouter] Path to propagation node resolved, retrying message request")
        wantsDownloadOnPathAvailableFrom = null
        requestMessagesFromPropagationNode()
    } else {
        // Timeout - give up
        println("[LXMRouter] Propagation node path request timed out")
        wantsDownloadOnPathAvailableFrom = null
        propagationTransferState = LXMRouter.PropagationTransferState.NO_PATH
    }
}
