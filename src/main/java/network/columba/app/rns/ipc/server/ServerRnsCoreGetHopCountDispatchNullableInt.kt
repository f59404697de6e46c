/*
 * Looks up the hop count for a destination hash through the server's impl and reports it to an int
 * binder callback. Because the callback takes a plain Int, a missing count is sent with a flag.
 */
package network.columba.app.rns.ipc.server

import network.columba.app.rns.ipc.callback.IRnsIntCallback

internal class ServerRnsCoreGetHopCountDispatchNullableInt(
    private val callback: IRnsIntCallback,
    private val server: ServerRnsCore,
    private val destinationHash: ByteArray,
) {
    suspend operator fun invoke() {
        try {
            val result: Int? =
                server.impl
                    .getHopCount(destinationHash)
            try {
                // For example, null is sent as (0, false) and 3 is sent as (3, true), so a real
                // count of 0 stays distinct from an unknown count.
                callback.onSuccess(result ?: 0, result != null)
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
