package network.columba.app.repository

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class SettingsRepositoryMappedFlow(
    private val upstream: Flow<Any?>,
    private val settingsRepositoryMappedCollector: (FlowCollector<Any?>) -> FlowCollector<Any?>,
) : Flow<Any?> {
    override suspend fun collect(collector: FlowCollector<Any?>) {
        // Each collect collects upstream again through a fresh wrapping collector from
        // settingsRepositoryMappedCollector.
        upstream.collect(settingsRepositoryMappedCollector(collector))
    }
}
