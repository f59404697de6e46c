/*
 * Applies one audio-route selection by deviceId on RnsTelephony, then reports the outcome to the
 * callback.
 */
package network.columba.app.rns.ipc.server

import android.os.Bundle
import network.columba.app.rns.api.RnsTelephony
import network.columba.app.rns.ipc.callback.IRnsResultCallback

internal class ServerRnsTelephonySelectCallAudioRouteDispatch(
    private val callback: IRnsResultCallback,
    private val impl: RnsTelephony,
    private val deviceId: Int,
) {
    suspend fun run() {
        try {
            impl.selectCallAudioRoute(deviceId)
            // selectCallAudioRoute returns nothing here, so success carries only Bundle.EMPTY.
            safeSuccess(callback, Bundle.EMPTY)
        } catch (throwable: Throwable) {
            safeError(callback, throwable.toRnsError())
        }
    }
}
