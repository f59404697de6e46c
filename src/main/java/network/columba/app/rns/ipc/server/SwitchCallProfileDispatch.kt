package network.columba.app.rns.ipc.server

import android.os.Bundle
import network.columba.app.rns.api.RnsTelephony
import network.columba.app.rns.ipc.callback.IRnsResultCallback

/**
 * AIDL RPC dispatcher for [RnsTelephony.switchCallProfile]. Reports an empty payload to
 * [cb] on success; any failure is converted to an RNS error and sent to [cb] instead.
 */
internal suspend fun switchCallProfileDispatch(
    impl: RnsTelephony,
    cb: IRnsResultCallback,
    profileCode: Int,
) {
    try {
        // profileCode is passed on unchecked here; if switchCallProfile rejects it by throwing, cb
        // receives an error.
        impl.switchCallProfile(profileCode)
        safeSuccess(cb, Bundle.EMPTY)
    } catch (e: Throwable) {
        safeError(cb, toRnsError(e))
    }
}
