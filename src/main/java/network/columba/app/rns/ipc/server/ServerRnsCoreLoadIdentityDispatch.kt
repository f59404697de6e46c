/*
 * Loads an identity from a path through the core and reports it, or the failure, to the result
 * callback.
 */
package network.columba.app.rns.ipc.server

import android.os.Bundle
import network.columba.app.rns.api.RnsCore
import network.columba.app.rns.ipc.callback.IRnsResultCallback

internal suspend fun serverRnsCoreLoadIdentityDispatch(
    core: RnsCore,
    callback: IRnsResultCallback,
    path: String,
) {
    try {
        // getOrThrow rethrows a failed Result so that the catch below reports it as an error.
        val result = core.loadIdentity(path).getOrThrow()
        safeSuccess(callback, Bundle().apply { putParcelable("identity", result) })
    } catch (t: Throwable) { safeError(callback, t.toRnsError()) }
}
