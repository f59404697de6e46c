/*
 * Runs saveAvailableTickets under ticketFileMutex, so coroutines calling this never overlap the
 * save.
 */
package network.reticulum.lxmf

import kotlinx.coroutines.sync.withLock

/**
 * Save available tickets async
 */
suspend fun LXMRouter.saveAvailableTicketsAsync() {
    ticketFileMutex.withLock {
        saveAvailableTickets()
    }
}
