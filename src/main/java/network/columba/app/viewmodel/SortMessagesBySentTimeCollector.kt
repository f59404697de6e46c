/*
 * Copies each emitted sort-by-sent-time flag into SettingsViewModel state.
 */
package network.columba.app.viewmodel

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.update

internal class SortMessagesBySentTimeCollector(
    private val viewModel: SettingsViewModel,
) : FlowCollector<Boolean> {
    override suspend fun emit(value: Boolean) {
        // update retries the copy if state changed concurrently, so other fields' writes survive.
        viewModel._state.update { it.copy(sortMessagesBySentTime = value) }
    }
}
