/*
 * Copies each emitted default sharing duration string into the view model's state, through an
 * atomic update of its defaultSharingDuration field.
 */
package network.columba.app.viewmodel

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.update

internal class DefaultSharingDurationCollector(
    private val viewModel: SettingsViewModel,
) : FlowCollector<String> {
    override suspend fun emit(value: String) =
        viewModel._state.update { it.copy(defaultSharingDuration = value) }
}
