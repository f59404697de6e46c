package network.columba.app.rns.ipc.server

import android.os.RemoteException
import network.columba.app.rns.api.RnsTransportAdmin
import network.columba.app.rns.ipc.callback.IRnsIntCallback

/**
 * Dispatches `getRNodeRssi` (synchronous on the underlying impl) onto an
 * `IRnsIntCallback`. `hasValue = true` here because any returned `Int` is
 * reported as meaningful.
 */
internal fun dispatchRNodeRssi(
    admin: RnsTransportAdmin,
    cb: IRnsIntCallback,
) {
    try {
        val v = admin.getRNodeRssi()
        try {
            // The flag is always true here, so a client never sees "no value" from this call.
            cb.onSuccess(v, true)
        } catch (e: RemoteException) {
            // Client is gone; nothing to report back to.
        }
    } catch (e: Throwable) {
        // Any Throwable from getRNodeRssi is converted and reported, never rethrown.
        try {
            cb.onError(e.toRnsError())
        } catch (e2: RemoteException) {
            // Client is gone; nothing to report back to.
        }
    }
}
