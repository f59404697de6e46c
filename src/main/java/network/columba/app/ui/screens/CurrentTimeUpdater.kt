/*
 * Writes wall-clock milliseconds into a Compose state each second until the coroutine is
 * cancelled.
 */
package network.columba.app.ui.screens

import androidx.compose.runtime.MutableLongState
import kotlinx.coroutines.delay

/**
 * Updates the current time every second.
 */
internal suspend fun updateCurrentTimeEverySecond(currentTimeMs: MutableLongState) {
    while (true) {
        // Waits before the first write, so the first update lands after one second.
        delay(1000L)
        currentTimeMs.longValue = System.currentTimeMillis()
    }
}
