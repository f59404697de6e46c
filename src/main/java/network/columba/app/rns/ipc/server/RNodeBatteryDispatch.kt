package network.columba.app.rns.ipc.server

import android.os.RemoteException
import network.columba.app.rns.api.RnsTransportAdmin
import network.columba.app.rns.ipc.callback.IRnsIntCallback

/**
 * Dispatches `getRNodeBattery` onto an `IRnsIntCallback`.
 *
 * The result is a nullable `Int`, sent as a value plus an explicit `hasValue` flag:
 *
 *   - `hasValue = true`  → `value` is meaningful (may be `0`).
 *   - `hasValue = false` → the impl returned `null`; `value` is `0`.
 */
internal suspend fun dispatchRNodeBattery(
    admin: RnsTransportAdmin,
    cb: IRnsIntCallback,
) {
    try {
        val v = admin.getRNodeBattery()
        // Nested so that a dead client's RemoteException from onSuccess is not sent again through
        // onError.
        try {
            // A real 0 and null both send 0, and only the flag tells them apart.
            cb.onSuccess(v ?: 0, v != null)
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
