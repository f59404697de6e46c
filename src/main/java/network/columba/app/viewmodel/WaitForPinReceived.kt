package network.columba.app.viewmodel

import kotlinx.coroutines.delay
import kotlin.jvm.internal.Ref

// Polls until the RNode has reported its Bluetooth PIN
internal suspend fun waitForPinReceived(pinReceived: Ref.BooleanRef) {
    // No timeout: the loop ends only when the flag is set or the coroutine is cancelled.
    while (!pinReceived.element) {
        delay(100)
    }
}
