/*
 * Creates a named identity through impl and returns its keys to the IPC caller.
 */
package network.columba.app.rns.ipc.server

import network.columba.app.rns.ipc.callback.IRnsResultCallback

/** Dispatch: create an identity with given display name. */
internal suspend fun ServerRnsCore.createIdentityWithNameDispatch(
    callback: IRnsResultCallback,
    displayName: String,
) {
    try {
        val keyMap = impl.createIdentityWithName(displayName)
        // toIdentityKeyBundle runs inside the try, so a conversion failure is also reported
        // through safeError.
        safeSuccess(callback, keyMap.toIdentityKeyBundle())
    } catch (e: Throwable) {
        safeError(callback, e.toRnsError())
    }
}
