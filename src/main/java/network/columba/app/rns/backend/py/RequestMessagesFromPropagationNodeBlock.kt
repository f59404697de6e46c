/*
 * Starts a message fetch from a propagation node through the LXMF router, starts progress polling,
 * then publishes and returns the current propagation state.
 */
package network.columba.app.rns.backend.py

import network.columba.app.rns.api.RnsError
import network.columba.app.rns.api.RnsException
import network.columba.app.rns.api.model.PropagationState

internal suspend fun PythonRnsLxmf.requestMessagesFromPropagationNodeBlock(
    identityPrivateKey: ByteArray?,
    maxMessages: Int,
): PropagationState {
    val router = runtime.lxmRouter ?: throw RnsException(RnsError.BackendNotReady)
    // A given private key becomes an RNS identity; otherwise the local identity is used.
    val identity =
        identityPrivateKey
            ?.let { (runtime.rnsModule["Identity"] ?: error("RNS.Identity missing")).callAttr("from_bytes", it.toPyBytes()) }
            ?: runtime.localIdentity
            ?: throw RnsException(RnsError.BackendNotReady)
    router.callAttr("request_messages_from_propagation_node", identity, maxMessages)
    startPropagationPoll()
    return readPropagationState(router).also(_propagationStateFlow::tryEmit)
}
