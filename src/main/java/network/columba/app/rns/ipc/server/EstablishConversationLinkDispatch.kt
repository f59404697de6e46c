/*
 * Runs one conversation-link request on server.impl and hands the outcome to the callback: a
 * Bundle on success, an RNS error on any failure.
 */
package network.columba.app.rns.ipc.server

import android.os.Bundle
import network.columba.app.rns.ipc.callback.IRnsResultCallback

internal class EstablishConversationLinkDispatch(
    private val callback: IRnsResultCallback,
    private val server: ServerRnsCore,
    private val destinationHash: ByteArray,
    private val timeoutSeconds: Float,
) {
    suspend fun run() {
        try {
            // getOrThrow rethrows a failed Result, so the catch below reports it.
            val result = server.impl.establishConversationLink(
                destinationHash,
                timeoutSeconds,
            ).getOrThrow()
            val payload = Bundle().apply {
                putParcelable("link_result", result)
            }
            callback.safeSuccess(payload)
        } catch (e: Throwable) {
            callback.safeError(e.toRnsError())
        }
    }
}
