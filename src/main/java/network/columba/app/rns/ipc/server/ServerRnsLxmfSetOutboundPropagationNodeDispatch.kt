package network.columba.app.rns.ipc.server

import network.columba.app.rns.ipc.callback.IRnsResultCallback

/**
 * setOutboundPropagationNode: delegates to
 * [network.columba.app.rns.api.RnsLxmf.setOutboundPropagationNode] and reports the
 * result bundle to the callback.
 */
internal suspend fun ServerRnsLxmf.setOutboundPropagationNodeDispatch(
    cb: IRnsResultCallback,
    destHash: ByteArray?,
) {
    try {
        // A null destHash is passed through unchanged; any failure is reported to the callback
        // below.
        val b = bundleOrThrow(impl.setOutboundPropagationNode(destHash))
        safeSuccess(cb, b)
    } catch (e: Throwable) {
        safeError(cb, e.toRnsError())
    }
}
