package network.columba.app.repository

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class SettingsRepositoryBooleanFlow(
    private val thisUnsafeTransform: Flow<Any?>,
) : Flow<Boolean> {
    override suspend fun collect(collector: FlowCollector<Boolean>) {
        // SettingsRepositoryBooleanCollector turns each upstream value into a Boolean; this class
        // only passes collection upstream.
        thisUnsafeTransform.collect(SettingsRepositoryBooleanCollector(collector))
    }
}
