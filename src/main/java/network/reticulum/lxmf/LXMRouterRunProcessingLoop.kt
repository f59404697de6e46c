/*
 * Repeats outbound and deferred-stamp processing about every four seconds while running, with the
 * three cleanups on every 60th counted pass.
 */
package network.reticulum.lxmf

import kotlinx.coroutines.delay

/**
 * Processing loop.
 */
internal suspend fun LXMRouter.runProcessingLoop() {
    while (running) {
        try {
            processOutbound()
            processDeferredStamps()
            processingCount++

            if (processingCount % 60 == 0L) {
                cleanTransientIdCaches()
                cleanOutboundStampCosts()
                cleanAvailableTickets()
            }
        } catch (e: Exception) {
            // A thrown exception skips the counter increment, so failed passes never count toward
            // cleanups.
            println("Error in processing loop: ${e.message}")
        }

        delay(4000L)
    }
}
