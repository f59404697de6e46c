/*
 * Adapts a string flow by letting a supplied function wrap whichever collector gathers its values.
 */
package network.columba.app.repository

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class SettingsRepositoryMap25(
    private val flow: Flow<String>,
    private val settingsRepositoryMap25Collector: (FlowCollector<String>) -> FlowCollector<String>,
) : Flow<String> {
    override suspend fun collect(collector: FlowCollector<String>) {
        // The wrapper function runs once per collect call, so each downstream collector gets its
        // own wrapper.
        flow.collect(settingsRepositoryMap25Collector(collector))
    }
}
