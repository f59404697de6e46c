package network.columba.app.service

import network.columba.app.viewmodel.UiMessage

/**
 * Result of a sync operation.
 */
sealed class SyncResult {
    /**
     * Sync completed successfully.
     */
    data class Success(val messagesReceived: Int) : SyncResult()

    /**
     * No relay is available for sync.
     */
    data object NoRelay : SyncResult()

    /**
     * Sync timed out.
     */
    data object Timeout : SyncResult()

    /**
     * An error occurred during sync.
     */
    data class Error(val message: UiMessage, val errorCode: Int? = null) : SyncResult()
}
