package network.columba.app.rns.ipc.server

import android.os.Bundle
import network.columba.app.rns.ipc.callback.IRnsResultCallback

/**
 * Per-method [ServerRnsCore] dispatch helper — see [ServerRnsCore.recallIdentity].
 *
 * payload:
 *   - identity (Identity?, only put when non-null, transport=parcelable)
 *
 * Successful completion delivers the result Bundle via [safeSuccess].
 * Throwables from the impl are routed through [toRnsError] then via [safeError].
 */
internal suspend fun ServerRnsCore.recallIdentityDispatch(
    cb: IRnsResultCallback,
    hash: ByteArray,
) {
    // Catching Throwable means any failure from the impl is sent to the callback instead of
    // escaping this call.
    try {
        val v = impl.recallIdentity(hash)
        val payload =
            Bundle().apply {
                // A null identity is not an error: success is still sent, with an empty Bundle
                // that has no "identity" key.
                if (v != null) {
                    putParcelable("identity", v)
                }
            }
        safeSuccess(cb, payload)
    } catch (t: Throwable) {
        safeError(cb, t.toRnsError())
    }
}
