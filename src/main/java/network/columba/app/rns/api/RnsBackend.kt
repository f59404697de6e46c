package network.columba.app.rns.api

import kotlinx.coroutines.flow.StateFlow

/** One network backend: the RNS interfaces it offers and what it supports. */
interface RnsBackend {
    val core: RnsCore
    val lxmf: RnsLxmf
    val telephony: RnsTelephony
    val telemetry: RnsTelemetry
    val transportAdmin: RnsTransportAdmin
    val capabilities: StateFlow<BackendCapabilities>
}
