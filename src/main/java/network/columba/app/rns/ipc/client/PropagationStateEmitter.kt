/*
 * Pushes each given propagation state into the client's shared propagation flow.
 */
package network.columba.app.rns.ipc.client

import network.columba.app.rns.api.model.PropagationState

class PropagationStateEmitter(private val lxmf: ClientRnsLxmf) {
    suspend operator fun invoke(state: PropagationState) {
        // Suspends until emit returns.
        lxmf.propagationShared.emit(state)
    }
}
