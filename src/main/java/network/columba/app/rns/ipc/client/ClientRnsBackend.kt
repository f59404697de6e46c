/*
 * Builds the UI-side backend from the service's IRnsBackend binder. connect asks the service for
 * five sub-interface binders one after another: core, lxmf, telephony, telemetry and transport
 * admin. Each one arrives through a one-way callback, and each is wrapped in its client class with
 * the shared scope. Once the instance is built, its init keeps capabilities current by fetching
 * them once and then registering the same callback as an observer.
 */
package network.columba.app.rns.ipc.client

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import network.columba.app.rns.api.BackendCapabilities
import network.columba.app.rns.api.RnsBackend
import network.columba.app.rns.ipc.IRnsBackend
import network.columba.app.rns.ipc.IRnsCore
import network.columba.app.rns.ipc.IRnsLxmf
import network.columba.app.rns.ipc.IRnsTelemetry
import network.columba.app.rns.ipc.IRnsTelephony
import network.columba.app.rns.ipc.IRnsTransportAdmin
import network.columba.app.rns.ipc.callback.IRnsCapabilitiesCallback
import network.columba.app.rns.ipc.callback.IRnsCoreCallback
import network.columba.app.rns.ipc.callback.IRnsLxmfCallback
import network.columba.app.rns.ipc.callback.IRnsTelemetryCallback
import network.columba.app.rns.ipc.callback.IRnsTelephonyCallback
import network.columba.app.rns.ipc.callback.IRnsTransportAdminCallback
import java.io.File
import kotlin.coroutines.resume
import kotlinx.coroutines.suspendCancellableCoroutine

/** UI-process [RnsBackend] over the service's [IRnsBackend] binder; build it with [connect]. */
class ClientRnsBackend private constructor(
    val remote: IRnsBackend,
    override val core: ClientRnsCore,
    override val lxmf: ClientRnsLxmf,
    override val telephony: ClientRnsTelephony,
    override val telemetry: ClientRnsTelemetry,
    override val transportAdmin: ClientRnsTransportAdmin,
    scope: CoroutineScope,
) : RnsBackend {
    /**
     * The value stays UNKNOWN until the first non-null report arrives; null reports are dropped,
     * which leaves the last known value in place.
     */
    private val capabilitiesState = MutableStateFlow(BackendCapabilities.UNKNOWN)
    override val capabilities: StateFlow<BackendCapabilities> = capabilitiesState.asStateFlow()

    init {
        // One Stub serves both the one-off fetch and the observer, so the first answer and every
        // later push both write capabilitiesState.
        val cb =
            object : IRnsCapabilitiesCallback.Stub() {
                override fun onCapabilities(capabilities: BackendCapabilities?) {
                    if (capabilities != null) capabilitiesState.value = capabilities
                }
            }
        scope.launch {
            // runCatching discards failures such as RemoteException from either call, and
            // capabilities then stays at its current value.
            runCatching {
                remote.getCapabilities(cb)
                remote.registerCapabilitiesObserver(cb)
            }
        }
    }

    companion object {
        /** Fetches the per-interface binders of [remote] and wraps them; clients live in [scope]. */
        suspend fun connect(remote: IRnsBackend, scope: CoroutineScope, attachmentCacheDir: File): ClientRnsBackend {
            // Each fetch suspends until the service's callback delivers that binder, so the five
            // requests run in sequence and a null result stops connect at that point.
            val core = fetch<IRnsCore> { k -> remote.getCore(object : IRnsCoreCallback.Stub() { override fun onCore(rnsCore: IRnsCore?) = k(rnsCore) }) }
            val lxmf = fetch<IRnsLxmf> { k -> remote.getLxmf(object : IRnsLxmfCallback.Stub() { override fun onLxmf(service: IRnsLxmf?) = k(service) }) }
            val telephony =
                fetch<IRnsTelephony> { k -> remote.getTelephony(object : IRnsTelephonyCallback.Stub() { override fun onTelephony(service: IRnsTelephony?) = k(service) }) }
            val telemetry =
                fetch<IRnsTelemetry> { k -> remote.getTelemetry(object : IRnsTelemetryCallback.Stub() { override fun onTelemetry(service: IRnsTelemetry?) = k(service) }) }
            val admin =
                fetch<IRnsTransportAdmin> { k ->
                    remote.getTransportAdmin(object : IRnsTransportAdminCallback.Stub() { override fun onTransportAdmin(admin: IRnsTransportAdmin?) = k(admin) })
                }
            // Each client receives the same scope, so their background work, such as the network
            // status mirroring in ClientRnsCore, ends when the scope is cancelled.
            return ClientRnsBackend(
                remote,
                ClientRnsCore(core, scope),
                ClientRnsLxmf(lxmf, scope, attachmentCacheDir),
                ClientRnsTelephony(telephony, scope),
                ClientRnsTelemetry(telemetry, scope),
                ClientRnsTransportAdmin(admin, scope),
                scope,
            )
        }

        /**
         * The isActive check drops an answer that arrives after cancellation, or a second answer,
         * instead of resuming twice. A null binder throws IllegalStateException. A RemoteException
         * thrown by call propagates as it is.
         */
        private suspend fun <T : Any> fetch(call: ((T?) -> Unit) -> Unit): T =
            suspendCancellableCoroutine<T?> { cont -> call { if (cont.isActive) cont.resume(it) } }
                ?: throw IllegalStateException("RNS service returned no binder")
    }
}
