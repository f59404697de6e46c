/*
 * Asks telephony to switch the call audio route to a device id, logs ordinary failures instead of
 * propagating them, then reloads routes whether or not the switch succeeded.
 */
package network.columba.app.viewmodel

import android.util.Log
import java.util.concurrent.CancellationException

internal suspend fun CallViewModel.selectAudioRoute(deviceId: Int) {
    try {
        telephony.selectCallAudioRoute(deviceId)
    } catch (e: CancellationException) {
        // Rethrown so that coroutine cancellation escapes the generic catch below.
        throw e
    } catch (
        @Suppress("TooGenericExceptionCaught") e: Exception,
    ) {
        Log.w("CallViewModel", "Failed to select call audio route: ${e.message}")
    }
    loadAudioRoutes() // Refresh state after routing change
}
