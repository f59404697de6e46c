package network.columba.app.rns.ipc.server

import android.os.Bundle
import network.columba.app.rns.api.RnsTelephony
import network.columba.app.rns.ipc.callback.IRnsResultCallback

/**
 * AIDL RPC dispatcher for [RnsTelephony.setPttModeLocally]. Reports an empty payload to
 * [cb] on success; any failure is converted to an RNS error and sent to [cb] instead.
 */
internal suspend fun setPttModeLocallyDispatch(
    impl: RnsTelephony,
    cb: IRnsResultCallback,
    enabled: Boolean,
) {
    try {
        impl.setPttModeLocally(enabled)
        // Runs only after setPttModeLocally returns without throwing, so a failed change is never
        // reported as success.
        safeSuccess(cb, Bundle.EMPTY)
    } catch (e: Throwable) {
        safeError(cb, toRnsError(e))
    }
}
