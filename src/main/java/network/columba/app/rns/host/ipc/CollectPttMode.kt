package network.columba.app.rns.host.ipc

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import network.columba.app.rns.api.RnsBackend

// flatMapLatest body: re-emits the PTT mode of the current backend's telephony.
internal suspend fun FlowCollector<Boolean>.collectPttMode(backend: RnsBackend) {
    // emitAll suspends until the telephony flow completes or this collector is cancelled.
    emitAll(backend.telephony.isPttMode)
}
