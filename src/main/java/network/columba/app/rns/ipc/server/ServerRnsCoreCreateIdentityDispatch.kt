/*
 * Creates a new identity through impl and returns it to the IPC caller, or reports the failure.
 */
package network.columba.app.rns.ipc.server

import android.os.Bundle
import network.columba.app.rns.api.model.Identity
import network.columba.app.rns.ipc.callback.IRnsResultCallback

/** Dispatch: create a new identity. */
internal suspend fun ServerRnsCore.createIdentityDispatch(callback: IRnsResultCallback) {
    try {
        // getOrThrow routes a failed Result into the catch block.
        val identity: Identity = impl.createIdentity().getOrThrow()
        safeSuccess(callback, Bundle().apply { putParcelable("identity", identity) })
    } catch (e: Throwable) {
        safeError(callback, e.toRnsError())
    }
}
