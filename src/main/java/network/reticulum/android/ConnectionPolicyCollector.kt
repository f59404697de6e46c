package network.reticulum.android

import android.util.Log
import kotlinx.coroutines.flow.FlowCollector
import network.reticulum.transport.Transport

/**
 * When connection policy changes, adjust job intervals
 */
internal object ConnectionPolicyCollector : FlowCollector<ConnectionPolicy> {
    // Base interval is 250ms
    private val BASE_INTERVAL_MS = 250L

    override suspend fun emit(value: ConnectionPolicy) {
        // Adjust job interval based on policy
        val newInterval = (BASE_INTERVAL_MS * value.throttleMultiplier).toLong()
        // Scales the same 250 ms base used at setup. For example, a multiplier of 4.0 gives 1000
        // ms and 1.5 gives 375 ms. toLong truncates any fraction.
        Transport.setCustomJobIntervalMs(newInterval)

        Log.i("ReticulumService", "Transport job interval: ${newInterval}ms (${value.reason})")

        // Warn when the network is unavailable
        if (!value.networkAvailable) {
            Log.w("ReticulumService", "Network unavailable - connections may pause")
        }
    }
}
