package network.columba.app.rns.ipc.server

import android.os.Bundle
import network.columba.app.rns.api.RnsTransportAdmin
import network.columba.app.rns.ipc.callback.IRnsResultCallback

/** Runs the action and replies with an empty success bundle, or with the error it raised. */
internal suspend fun setAutoconnectIfacOnlyDispatch(callback: IRnsResultCallback, impl: RnsTransportAdmin, enabled: Boolean) {
    try {
        impl.setAutoconnectIfacOnly(enabled)
    } catch (t: Throwable) {
        safeError(callback, t.toRnsError())
        // The return stops a failed change from also being answered with success.
        return
    }
    // Any error thrown while sending success is passed back as an error too.
    try {
        safeSuccess(callback, Bundle.EMPTY)
    } catch (t: Throwable) {
        safeError(callback, t.toRnsError())
    }
}
