package network.columba.app.repository

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class SettingsRepositoryMappedFlow(
    private val thisUnsafeTransform: Flow<Any?>,
) : Flow<Any?> {
    override suspend fun collect(collector: FlowCollector<Any?>) {
        // Each collect collects upstream again through a fresh SettingsRepositoryMappedCollector
        // wrapping collector.
        thisUnsafeTransform.collect(SettingsRepositoryMappedCollector(collector))
    }
}
