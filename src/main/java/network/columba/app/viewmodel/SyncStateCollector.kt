/*
 * Writes each emitted Boolean into the isSyncing field of the view model's state and keeps every
 * other field.
 */
package network.columba.app.viewmodel

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.update

internal class SyncStateCollector(
    private val viewModel: SettingsViewModel,
) : FlowCollector<Boolean> {
    override suspend fun emit(value: Boolean) {
        // update re-runs the copy if another writer changed the state at the same time, so no
        // concurrent write is lost.
        viewModel._state.update { it.copy(isSyncing = value) }
    }
}
