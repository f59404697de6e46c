package network.columba.app.rns.ipc.server

import android.os.RemoteException
import network.columba.app.rns.ipc.callback.IRnsStringCallback

internal suspend fun ServerRnsLxmf.dispatchOutboundPropagationNode(cb: IRnsStringCallback) {
    try {
        val v = impl.getOutboundPropagationNode().getOrThrow()
        // A RemoteException from onSuccess is caught here so it never reaches the outer catch,
        // which would otherwise also call onError.
        try {
            cb.onSuccess(v)
        } catch (e: RemoteException) {
            // Client process is gone; nothing left to notify.
        }
    } catch (t: Throwable) {
        try {
            cb.onError(t.toRnsError())
        } catch (e: RemoteException) {
            // Client process is gone; nothing left to notify.
        }
    }
}
