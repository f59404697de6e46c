package network.columba.app.rns.ipc.server

import android.os.RemoteException
import network.columba.app.rns.ipc.callback.IRnsByteArrayCallback

internal class ExportIdentityFileDispatch(
    private val callback: IRnsByteArrayCallback,
    private val server: ServerRnsCore,
    private val keyData: ByteArray,
    private val filePath: String,
) {
    suspend fun run() {
        try {
            val value = server.impl.exportIdentityFile(
                keyData,
                filePath,
            )
            // This catch is kept separate so a client that died before onSuccess does not fall
            // into the outer catch and get a second, error callback.
            try {
                callback.onSuccess(value)
            } catch (e: RemoteException) {
                // The client went away; there is nobody left to notify.
            }
        } catch (e: Throwable) {
            try {
                callback.onError(e.toRnsError())
            } catch (remote: RemoteException) {
                // The client went away; there is nobody left to notify.
            }
        }
    }
}
