package network.columba.app.rns.ipc.server

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import network.columba.app.rns.ipc.callback.IRnsStringEventCallback

// Fans string events from the upstream flow out to callbacks, keyed by their binder.
private fun stringHub(
    scope: CoroutineScope,
    upstream: () -> Flow<String>,
) = ObserverHub<String, IRnsStringEventCallback>(
    scope = scope,
    source = upstream,
    keyOf = { it.asBinder() },
    dispatch = { cb, value -> cb.onString(value) },
)
