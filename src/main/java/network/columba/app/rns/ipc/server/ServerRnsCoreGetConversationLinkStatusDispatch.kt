/*
 * Queries the server's impl for the conversation link status of a destination hash and returns it
 * to a binder callback as a parcelable inside a Bundle. Any Throwable from the query or the
 * bundling is turned into an RNS error with toRnsError.
 */
package network.columba.app.rns.ipc.server

import network.columba.app.rns.api.model.ConversationLinkResult
import network.columba.app.rns.ipc.callback.IRnsResultCallback

internal class ServerRnsCoreGetConversationLinkStatusDispatch(
    private val callback: IRnsResultCallback,
    private val server: ServerRnsCore,
    private val destinationHash: ByteArray,
) {
    suspend operator fun invoke() {
        try {
            val result: ConversationLinkResult =
                server.impl
                    .getConversationLinkStatus(destinationHash)
            val bundle =
                android.os
                    .Bundle()
            // The Bundle carries only this one entry, under the key link_result.
            bundle.putParcelable("link_result", result)
            callback.safeSuccess(bundle)
        } catch (e: Throwable) {
            callback.safeError(e.toRnsError())
        }
    }
}
