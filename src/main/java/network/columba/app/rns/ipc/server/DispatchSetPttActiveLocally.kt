/*
 * Passes a local push-to-talk flag to the telephony layer and reports the outcome through the
 * result callback.
 */
package network.columba.app.rns.ipc.server

import android.os.Bundle
import network.columba.app.rns.api.RnsTelephony
import network.columba.app.rns.ipc.callback.IRnsResultCallback

internal suspend fun dispatchSetPttActiveLocally(
    telephony: RnsTelephony,
    callback: IRnsResultCallback,
    active: Boolean,
) {
    try {
        telephony.setPttActiveLocally(active)
        safeSuccess(callback, Bundle.EMPTY)
    } catch (e: Throwable) {
        // A failure in setPttActiveLocally reaches the caller as a converted error and is not
        // rethrown.
        safeError(callback, toRnsError(e))
    }
}
