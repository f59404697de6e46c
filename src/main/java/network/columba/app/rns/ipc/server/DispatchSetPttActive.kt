/*
 * Sets push-to-talk state on the telephony layer for an IPC caller and replies with an empty
 * Bundle on success.
 */
package network.columba.app.rns.ipc.server

import android.os.Bundle
import network.columba.app.rns.api.RnsTelephony
import network.columba.app.rns.ipc.callback.IRnsResultCallback

internal suspend fun dispatchSetPttActive(
    telephony: RnsTelephony,
    callback: IRnsResultCallback,
    active: Boolean,
) {
    try {
        telephony.setPttActive(active)
        // Success is sent only after setPttActive returns without throwing.
        safeSuccess(callback, Bundle.EMPTY)
    } catch (e: Throwable) {
        safeError(callback, toRnsError(e))
    }
}
