/*
 * Runs cancelMessageSync on the implementation, then reports the result as a bundle or any thrown
 * error through the callback.
 */
package network.columba.app.rns.ipc.server

import network.columba.app.rns.ipc.callback.IRnsResultCallback

internal suspend fun ServerRnsLxmf.cancelMessageSyncDispatch(cb: IRnsResultCallback) {
    try {
        val result = impl.cancelMessageSync()
        safeSuccess(cb, bundleOrThrow(result))
    } catch (t: Throwable) {
        safeError(cb, t.toRnsError())
    }
}
