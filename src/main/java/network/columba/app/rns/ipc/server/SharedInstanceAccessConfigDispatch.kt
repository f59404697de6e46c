package network.columba.app.rns.ipc.server

import android.os.RemoteException
import network.columba.app.rns.api.RnsTransportAdmin
import network.columba.app.rns.ipc.callback.IRnsStringCallback

/**
 * Dispatches `getSharedInstanceAccessConfig` onto an `IRnsStringCallback`. The
 * nullable result is passed through as is.
 */
internal suspend fun dispatchSharedInstanceAccessConfig(
    admin: RnsTransportAdmin,
    cb: IRnsStringCallback,
) {
    try {
        val v = admin.getSharedInstanceAccessConfig()
        // A RemoteException is caught here, so it never reaches the outer catch or onError.
        try {
            // A null result goes through unchanged, and the client must handle it.
            cb.onSuccess(v)
        } catch (e: RemoteException) {
            // Client is gone; nothing to report back to.
        }
    } catch (e: Throwable) {
        try {
            cb.onError(e.toRnsError())
        } catch (e2: RemoteException) {
            // Client is gone; nothing to report back to.
        }
    }
}
