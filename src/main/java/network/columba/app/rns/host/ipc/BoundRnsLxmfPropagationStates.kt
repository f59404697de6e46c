package network.columba.app.rns.host.ipc

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.transformLatest

import network.columba.app.rns.api.RnsBackend
import network.columba.app.rns.api.model.PropagationState

/** Propagation states of the most recent backend; switches to the new backend's flow on each emission. */
val Flow<RnsBackend>.propagationStates: Flow<PropagationState>
    get() =
        transformLatest { backend ->
            emitAll(backend.lxmf.propagationStateFlow)
        }
