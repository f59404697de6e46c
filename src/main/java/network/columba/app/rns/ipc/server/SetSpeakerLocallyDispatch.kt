package network.columba.app.rns.ipc.server

import android.os.Bundle
import network.columba.app.rns.api.RnsTelephony
import network.columba.app.rns.ipc.callback.IRnsResultCallback

/**
 * AIDL RPC dispatcher for [RnsTelephony.setSpeakerLocally]. Reports an empty payload to
 * [cb] on success; any failure is converted to an RNS error and sent to [cb] instead.
 */
internal suspend fun setSpeakerLocallyDispatch(
    impl: RnsTelephony,
    cb: IRnsResultCallback,
    enabled: Boolean,
) {
    try {
        impl.setSpeakerLocally(enabled)
        safeSuccess(cb, Bundle.EMPTY)
    } catch (e: Throwable) {
        // Every Throwable, not only Exception, is turned into an error for cb instead of
        // propagating out of this dispatcher.
        safeError(cb, toRnsError(e))
    }
}
