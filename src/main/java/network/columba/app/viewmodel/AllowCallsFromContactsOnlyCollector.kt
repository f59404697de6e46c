package network.columba.app.viewmodel

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.update

/**
 * Collector for allow calls from contacts only setting flow
 */
internal class AllowCallsFromContactsOnlyCollector(
    private val model: SettingsViewModel,
) : FlowCollector<Boolean> {
    override suspend fun emit(value: Boolean) {
        // update re-runs the copy if state changed concurrently, so other fields set meanwhile
        // survive.
        model._state.update { currentState ->
            currentState.copy(allowCallsFromContactsOnly = value)
        }
    }
}
