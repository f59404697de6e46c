/*
 * Mirrors each emitted dismissal flag into the view model's state; update retries the copy if
 * another writer changes the state concurrently.
 */
package network.columba.app.viewmodel

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.update

internal class PromptDismissedCollector(
    private val viewModel: SettingsViewModel,
) : FlowCollector<Boolean> {
    override suspend fun emit(dismissed: Boolean) {
        viewModel._state.update { it.copy(preciseLocationPromptDismissed = dismissed) }
    }
}
