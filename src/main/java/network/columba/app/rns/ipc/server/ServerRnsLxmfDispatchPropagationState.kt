/*
 * Reads the propagation state from impl and sends it to the client in a Bundle under "state"; a
 * failed result or any thrown error goes to safeError instead.
 */
package network.columba.app.rns.ipc.server

import android.os.Bundle
import network.columba.app.rns.ipc.callback.IRnsResultCallback

internal suspend fun ServerRnsLxmf.dispatchPropagationState(cb: IRnsResultCallback) {
    try {
        val state = impl.getPropagationState().getOrThrow()
        cb.safeSuccess(Bundle().apply { putParcelable("state", state) })
    } catch (t: Throwable) {
        cb.safeError(t.toRnsError())
    }
}
