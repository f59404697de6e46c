/*
 * Pairs a NetworkState with its epoch-millisecond timestamp, which defaults to the time of
 * construction.
 */
package network.reticulum.android

import java.text.SimpleDateFormat
import java.util.Locale

/**
 * Network state change event
 */
data class NetworkStateChange(
    val state: NetworkState,
    val timestamp: Long = System.currentTimeMillis()
) {
    override fun toString(): String {
        // Shows only the time of day in the default time zone, so the date is dropped.
        val timeStr = SimpleDateFormat("HH:mm:ss.SSS", Locale.US)
            .format(timestamp)
        return "$state at $timeStr"
    }
}
