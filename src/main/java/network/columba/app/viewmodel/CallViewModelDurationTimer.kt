/*
 * Resets the call duration, then adds one per second until the coroutine is cancelled during its
 * delay.
 */
package network.columba.app.viewmodel

import kotlinx.coroutines.delay

internal suspend fun CallViewModel.runDurationTimer() {
    _callDuration.value = 0L
    while (true) {
        delay(1000)
        _callDuration.value = _callDuration.value + 1
    }
}
