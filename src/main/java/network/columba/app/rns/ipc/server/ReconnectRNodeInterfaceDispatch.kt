package network.columba.app.rns.ipc.server

import android.os.Bundle
import network.columba.app.rns.api.RnsTransportAdmin
import network.columba.app.rns.ipc.callback.IRnsResultCallback

/** Runs the action and replies with an empty success bundle, or with the error it raised. */
internal suspend fun reconnectRNodeInterfaceDispatch(callback: IRnsResultCallback, impl: RnsTransportAdmin) {
    try {
        impl.reconnectRNodeInterface()
    } catch (t: Throwable) {
        safeError(callback, t.toRnsError())
        // Returning keeps a failed action from also getting a success reply.
        return
    }
    // An error raised while replying is also sent back as an error.
    try {
        safeSuccess(callback, Bundle.EMPTY)
    } catch (t: Throwable) {
        safeError(callback, t.toRnsError())
    }
}
