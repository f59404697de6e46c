/*
 * Reads the router's propagation state, publishes it to the shared flow, and returns it.
 */
package network.columba.app.rns.backend.py

import network.columba.app.rns.api.model.PropagationState

internal suspend fun PythonRnsLxmf.propagationStateOrIdle(): PropagationState {
    // Nothing is emitted here, so flow collectors keep their previous value.
    val router = runtime.lxmRouter ?: return PropagationState.IDLE
    val state = readPropagationState(router)
    _propagationStateFlow.tryEmit(state)
    return state
}
