/*
 * Asks the core whether transport is enabled and reports the answer to a boolean callback,
 * reporting a core failure as an RNS error and ignoring remote exceptions raised while delivering
 * either reply.
 */
package network.columba.app.rns.ipc.server

import android.os.RemoteException
import network.columba.app.rns.api.RnsCore
import network.columba.app.rns.ipc.callback.IRnsBoolCallback

/**
 * Dispatch body for `isTransportEnabled()`.
 *
 * A `RemoteException` thrown by the callback is ignored.
 */
internal suspend fun isTransportEnabledDispatchBool(
    core: RnsCore,
    callback: IRnsBoolCallback,
) {
    runCatching {
        val value = core.isTransportEnabled()
        // A RemoteException from onSuccess is swallowed here, so it never reaches onFailure and
        // causes a second, error reply after the success.
        try {
            callback.onSuccess(value)
        } catch (ignored: RemoteException) {
        }
    }.fold(
        onSuccess = {},
        onFailure = { ex ->
            try {
                callback.onError(ex.toRnsError())
            } catch (ignored: RemoteException) {
            }
        },
    )
}
