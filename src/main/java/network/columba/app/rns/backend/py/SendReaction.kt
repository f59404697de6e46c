package network.columba.app.rns.backend.py

import network.columba.app.rns.api.model.MessageReceipt
import network.columba.app.rns.api.util.ReactionWireCodec

/**
 * Send a reaction to a message. Reactions are sent with empty `content` and
 * the reaction fields built by [ReactionWireCodec] in `fields`.
 */
suspend fun PythonRnsLxmf.sendReactionBody(
    targetMessageId: String,
    emoji: String,
    destinationHash: ByteArray,
): MessageReceipt {
    // Checked first, so a stopped runtime fails before any encoding or Python conversion happens.
    runtime.requireRunning()

    // The codec returns null for an invalid target id; fail with a clear
    // error before anything is handed to Python.
    val fields = ReactionWireCodec.encodeReactionFields(targetMessageId, emoji)
    if (fields == null) {
        throw IllegalArgumentException(
            "Invalid reaction target hash: ${targetMessageId.take(16)}",
        )
    }
    // Converted only after the null check, so a rejected target never builds a Python object.
    val pyFields = pyDict(fields)

    return dispatchLxmessage(
        destinationHash = destinationHash,
        content = "",
        fields = pyFields,
        1,
    )
}
