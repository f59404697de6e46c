/*
 * Copies each emitted size limit into the view model's state, replacing only
 * incomingMessageSizeLimitKb through an atomic update.
 */
package network.columba.app.viewmodel

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.update

internal class LimitKbCollector(
    private val viewModel: SettingsViewModel,
) : FlowCollector<Int> {
    override suspend fun emit(limitKb: Int) {
        viewModel._state.update { it.copy(incomingMessageSizeLimitKb = limitKb) }
    }
}
