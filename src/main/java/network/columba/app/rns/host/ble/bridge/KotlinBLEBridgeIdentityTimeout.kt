/*
 * After 30 seconds, clears an identity callback that is still pending, so that advertising which
 * waited on the identity is not started.
 */
package network.columba.app.rns.host.ble.bridge

import android.util.Log
import kotlinx.coroutines.delay

internal suspend fun KotlinBLEBridge.timeoutIdentityWait() {
    delay(30000L)
    if (identityReadyCallback != null) {
        Log.w("Columba:BLE:K:Bridge", "Timeout waiting for identity - advertising not started")
        identityReadyCallback = null
    }
}
