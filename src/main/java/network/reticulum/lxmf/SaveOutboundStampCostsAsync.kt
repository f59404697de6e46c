package network.reticulum.lxmf

import kotlinx.coroutines.sync.withLock

/**
 * Save outbound stamp costs async
 */
suspend fun LXMRouter.saveOutboundStampCostsAsync() {
    // Holding costFileMutex stops these saves from overlapping one another.
    costFileMutex.withLock {
        saveOutboundStampCosts()
    }
}
