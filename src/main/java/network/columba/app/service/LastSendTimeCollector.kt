package network.columba.app.service

import kotlinx.coroutines.flow.FlowCollector

/** Collects last send time from settings and updates the manager's in-memory state. */
internal class LastSendTimeCollector(
    private val manager: TelemetryCollectorManager,
) : FlowCollector<Long?> {
    override suspend fun emit(value: Long?) {
        // Null is stored unchanged; no default time is substituted here.
        manager._lastSendTime.value = value
    }
}
