/*
 * Receives radius values from LocationPrecisionRadiusLoader and stores each one in
 * locationPrecisionRadius, leaving every other state field as it was.
 */
package network.columba.app.viewmodel

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.update

internal class RadiusMetersCollector(
    private val viewModel: SettingsViewModel,
) : FlowCollector<Int> {
    override suspend fun emit(radiusMeters: Int) {
        viewModel._state.update { it.copy(locationPrecisionRadius = radiusMeters) }
    }
}
