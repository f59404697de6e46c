/*
 * Fetches the full identity key from the server's impl and passes it, possibly null, to a
 * byte-array binder callback, reporting any failure as an RNS error.
 */
package network.columba.app.rns.ipc.server

import network.columba.app.rns.ipc.callback.IRnsByteArrayCallback

internal class ServerRnsCoreGetFullIdentityKeyDispatchNullableByteArray(
    private val callback: IRnsByteArrayCallback,
    private val server: ServerRnsCore,
) {
    suspend operator fun invoke() {
        try {
            val result: ByteArray? =
                server.impl
                    .getFullIdentityKey()
            // RemoteException is caught here so that a dead client on the success path does not
            // fall into the outer catch and trigger an onError call.
            try {
                callback.onSuccess(result)
            } catch (_: android.os.RemoteException) {
                // Client died, ignore
            }
        } catch (e: Throwable) {
            try {
                callback.onError(e.toRnsError())
            } catch (_: android.os.RemoteException) {
                // Client died, ignore
            }
        }
    }
}
