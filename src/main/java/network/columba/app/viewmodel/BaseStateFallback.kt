package network.columba.app.viewmodel

import kotlinx.coroutines.flow.FlowCollector

/** Emits a record-less error state when the record flow fails. */
internal suspend fun FlowCollector<CallDetailsState>.emitEmptyState(e: Throwable) {
    // With no record to show, loadError alone signals the failure.
    emit(
        CallDetailsState(
            isLoading = false,
            loadError = true,
        ),
    )
}
