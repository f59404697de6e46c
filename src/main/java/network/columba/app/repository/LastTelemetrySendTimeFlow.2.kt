package network.columba.app.repository

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

// Maps each preferences snapshot to the last telemetry send time.
internal class LastTelemetrySendTimeFlow(
    private val upstream: Flow<Preferences>,
) : Flow<Long> {
    override suspend fun collect(collector: FlowCollector<Long>) {
        val collectorFixed = object : FlowCollector<Preferences> {
            override suspend fun emit(value: Preferences) {
                // Emits once per preferences snapshot, even when the send time is unchanged;
                // upstream waits until this suspending emit returns.
                collector.emit(mapLastTelemetrySendTime(value))
            }
        }
        upstream.collect(collectorFixed)
    }
}
