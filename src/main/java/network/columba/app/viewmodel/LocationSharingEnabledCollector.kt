/*
 * Copies each emitted location sharing flag into the view model's state, replacing the previous
 * value through an atomic update.
 */
package network.columba.app.viewmodel

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.update

internal class LocationSharingEnabledCollector(
    private val viewModel: SettingsViewModel,
) : FlowCollector<Boolean> {
    override suspend fun emit(value: Boolean) =
        viewModel._state.update { it.copy(locationSharingEnabled = value) }
}
