package network.columba.app.rns.ipc.server

import android.os.RemoteException

import network.columba.app.rns.ipc.CallAudioRouteCodec
import network.columba.app.rns.ipc.callback.IRnsStringListCallback

class ServerRnsTelephonyGetCallAudioRoutes(
    private val callback: IRnsStringListCallback,
    private val server: ServerRnsTelephony,
) {
    suspend fun run() {
        runCatching {
            // getOrThrow turns a failed Result into the onFailure branch, as does an exception
            // from encode.
            val routes = server.impl.getCallAudioRoutes().getOrThrow()
            val encoded = CallAudioRouteCodec.encode(routes)
            // Caught here so a dead client on onSuccess is not reported again through onError.
            try {
                callback.onSuccess(encoded)
            } catch (e: RemoteException) {
                // The client is gone; there is nobody left to notify.
            }
        }.onFailure {
            try {
                callback.onError(it.toRnsError())
            } catch (e: RemoteException) {
                // The client is gone; there is nobody left to notify.
            }
        }
    }
}
