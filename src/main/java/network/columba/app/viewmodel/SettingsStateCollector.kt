/*
 * Hands each emitted settings snapshot to applySettingsUpdate rather than writing the state
 * directly.
 */
package network.columba.app.viewmodel

import kotlinx.coroutines.flow.FlowCollector

internal class SettingsStateCollector(
    private val viewModel: SettingsViewModel,
) : FlowCollector<SettingsState> {
    override suspend fun emit(value: SettingsState) {
        viewModel.applySettingsUpdate(value)
    }
}
