package network.columba.app.rns.ipc.server

import network.columba.app.rns.api.RnsCore
import network.columba.app.rns.api.model.Link
import network.columba.app.rns.ipc.callback.IRnsResultCallback

/**
 * Runs [RnsCore.closeLink] for the given link and reports the result, or the failure, to the
 * callback.
 */
internal suspend fun closeLinkDispatch(
    core: RnsCore,
    callback: IRnsResultCallback,
    link: Link,
) {
    try {
        // A throw from closeLink, bundleOrThrow or safeSuccess is caught below and reported
        // through safeError.
        val payload = bundleOrThrow(core.closeLink(link))
        safeSuccess(callback, payload)
    } catch (t: Throwable) {
        safeError(callback, t.toRnsError())
    }
}
