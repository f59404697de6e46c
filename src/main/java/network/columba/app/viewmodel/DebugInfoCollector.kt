package network.columba.app.viewmodel

import android.util.Log
import kotlinx.coroutines.flow.FlowCollector

internal class DebugInfoCollector(
    private val model: DebugViewModel,
) : FlowCollector<String> {
    override suspend fun emit(value: String) {
        // Parse failures are logged and dropped so later events still get collected.
        try {
            model.parseAndUpdateDebugInfo(value)
        } catch (e: Exception) {
            Log.e("DebugViewModel", "Error parsing debug info from event", e)
        }
    }
}
