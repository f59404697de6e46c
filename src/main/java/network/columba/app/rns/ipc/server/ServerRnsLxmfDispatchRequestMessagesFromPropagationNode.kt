/*
 * Asks impl to request up to maxMessages messages from a propagation node and returns the
 * resulting state to the client under "state", or the failure as an error.
 */
package network.columba.app.rns.ipc.server

import android.os.Bundle
import network.columba.app.rns.ipc.callback.IRnsResultCallback

internal suspend fun ServerRnsLxmf.dispatchRequestMessagesFromPropagationNode(
    cb: IRnsResultCallback,
    identityPrivateKey: ByteArray?,
    maxMessages: Int,
) {
    try {
        // getOrThrow turns a failed Result into an exception, so it reaches the catch below.
        val state = impl.requestMessagesFromPropagationNode(identityPrivateKey, maxMessages).getOrThrow()
        cb.safeSuccess(Bundle().apply { putParcelable("state", state) })
    } catch (t: Throwable) {
        cb.safeError(t.toRnsError())
    }
}
