/*
 * Sets the mute state on RnsTelephony for one request and reports the outcome to the callback.
 */
package network.columba.app.rns.ipc.server

import android.os.Bundle
import network.columba.app.rns.api.RnsTelephony
import network.columba.app.rns.ipc.callback.IRnsResultCallback

internal class ServerRnsTelephonySetCallMutedDispatch(
    private val callback: IRnsResultCallback,
    private val impl: RnsTelephony,
    private val muted: Boolean,
) {
    suspend fun run() {
        try {
            impl.setCallMuted(muted)
            safeSuccess(callback, Bundle.EMPTY)
        } catch (throwable: Throwable) {
            // Any Throwable from the try block is converted with toRnsError and reported instead
            // of success.
            safeError(callback, throwable.toRnsError())
        }
    }
}
