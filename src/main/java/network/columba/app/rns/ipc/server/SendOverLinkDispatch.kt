/*
 * Sends a byte array over a link through the server's core, then reports the resulting bundle, or
 * the error, to the callback.
 */
package network.columba.app.rns.ipc.server

import network.columba.app.rns.api.model.Link
import network.columba.app.rns.ipc.callback.IRnsResultCallback

/**
 * Dispatches sendOverLink to [RnsCore] and reports the result to the callback.
 */
internal class SendOverLinkDispatch(
    private val callback: IRnsResultCallback,
    private val serverRnsCore: ServerRnsCore,
    private val link: Link,
    private val data: ByteArray,
) {
    suspend operator fun invoke() {
        try {
            val core = serverRnsCore.impl
            // The send and the bundle conversion both run inside the try, so an exception from
            // either goes to safeError instead of safeSuccess.
            val bundle = bundleOrThrow(core.sendOverLink(link, data))
            safeSuccess(callback, bundle)
        } catch (t: Throwable) {
            safeError(callback, t.toRnsError())
        }
    }
}
