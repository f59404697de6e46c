/*
 * Fetches the identity from the implementation and returns it to the callback under the "identity"
 * bundle key.
 */
package network.columba.app.rns.ipc.server

import android.os.Bundle
import network.columba.app.rns.ipc.callback.IRnsResultCallback

internal suspend fun ServerRnsLxmf.getLxmfIdentityDispatch(cb: IRnsResultCallback) {
    try {
        val result = impl.getLxmfIdentity()
        // A failed result throws here, so the catch below reports it through safeError.
        val model = result.getOrThrow()
        safeSuccess(cb, Bundle().apply { putParcelable("identity", model) })
    } catch (t: Throwable) {
        safeError(cb, t.toRnsError())
    }
}
