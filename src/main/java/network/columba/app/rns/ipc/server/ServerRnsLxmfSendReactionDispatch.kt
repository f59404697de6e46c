/*
 * Runs impl.sendReaction and reports to the callback: success sends the MessageReceipt in a
 * Bundle, and any failure sends a converted error.
 */
package network.columba.app.rns.ipc.server

import android.os.Bundle
import network.columba.app.rns.api.model.Identity
import network.columba.app.rns.api.model.MessageReceipt
import network.columba.app.rns.ipc.callback.IRnsResultCallback

/**
 * sendReaction: runs [network.columba.app.rns.api.RnsLxmf.sendReaction] and packages the
 * resulting [MessageReceipt] under "receipt" for the callback.
 */
internal suspend fun ServerRnsLxmf.sendReactionDispatch(
    cb: IRnsResultCallback,
    destinationHash: ByteArray,
    targetMessageId: String,
    emoji: String,
    sourceIdentity: Identity,
) {
    try {
        // getOrThrow rethrows a failed Result, so the catch below reports it.
        val r: MessageReceipt = impl.sendReaction(destinationHash, targetMessageId, emoji, sourceIdentity).getOrThrow()
        val b = Bundle().apply { putParcelable("receipt", r) }
        safeSuccess(cb, b)
    } catch (e: Throwable) {
        // Catching Throwable sends every failure to the callback instead of the caller.
        safeError(cb, e.toRnsError())
    }
}
