/*
 * Opens a link to one Destination through server.impl and returns it to the callback in a Bundle,
 * or any failure as an RNS error.
 */
package network.columba.app.rns.ipc.server

import android.os.Bundle
import network.columba.app.rns.api.model.Destination
import network.columba.app.rns.ipc.callback.IRnsResultCallback

internal class EstablishLinkDispatch(
    private val callback: IRnsResultCallback,
    private val server: ServerRnsCore,
    private val destination: Destination,
) {
    suspend fun run() {
        try {
            val link = server.impl.establishLink(destination).getOrThrow()
            val payload = Bundle().apply {
                putParcelable("link", link)
            }
            callback.safeSuccess(payload)
        } catch (e: Throwable) {
            // Throwable is caught, so every failure, cancellation included, is reported instead of
            // escaping run.
            callback.safeError(e.toRnsError())
        }
    }
}
