/*
 * Passes a mute flag to the telephony layer and answers the IPC caller through the result
 * callback.
 */
package network.columba.app.rns.ipc.server

import android.os.Bundle
import network.columba.app.rns.api.RnsTelephony
import network.columba.app.rns.ipc.callback.IRnsResultCallback

internal suspend fun dispatchSetMutedLocally(
    telephony: RnsTelephony,
    callback: IRnsResultCallback,
    muted: Boolean,
) {
    try {
        telephony.setMutedLocally(muted)
        safeSuccess(callback, Bundle.EMPTY)
    } catch (e: Throwable) {
        // Any Throwable, not only an Exception, is turned into an error reply for the caller.
        safeError(callback, toRnsError(e))
    }
}
