package network.columba.app.viewmodel

import network.columba.app.update.UpdateOutcome

/**
 * UI state for an app update check.
 */
sealed interface AppUpdateUiState {
    /** No check in progress and no result to show. */
    data object Idle : AppUpdateUiState

    /** An update check is in flight. */
    data object Checking : AppUpdateUiState

    /**
     * An update check completed with [outcome]. [installFailed] marks that an install attempt
     * failed; it defaults to false.
     */
    data class Result(
        val outcome: UpdateOutcome,
        val installFailed: Boolean = false,
    ) : AppUpdateUiState
}
