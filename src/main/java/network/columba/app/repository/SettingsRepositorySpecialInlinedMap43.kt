package network.columba.app.repository

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class SettingsRepositorySpecialInlinedMap43(
    private val `$this_unsafeTransform_inlined`: Flow<*>,
) : Flow<Boolean> {
    override suspend fun collect(collector: FlowCollector<Boolean>) {
        // Each collect re-subscribes upstream and passes every value through
        // SettingsRepositorySpecialInlinedMap43_2, which wraps the collector.
        `$this_unsafeTransform_inlined`.collect(
            SettingsRepositorySpecialInlinedMap43_2(collector),
        )
    }
}
