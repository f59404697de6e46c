package network.columba.app.viewmodel

import kotlinx.coroutines.flow.FlowCollector

/**
 * Emits the initial loading state when collection starts.
 */
internal suspend fun FlowCollector<ContactsState>.emitLoadingState() {
    // Sets only isLoading; every other field keeps its ContactsState default.
    emit(ContactsState(isLoading = true))
}
