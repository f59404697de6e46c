/*
 * The service's root binder: it builds one server per interface over the matching part of backend
 * and hands each one out through the callback the client passes in. All servers run on the shared
 * scope, and the LXMF server also writes its blobs under blobDir. getCapabilities answers with the
 * current capabilities value. Registered observers receive updates through an ObserverHub, which
 * collects backend.capabilities only while at least one observer is registered.
 */
package network.columba.app.rns.ipc.server

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import network.columba.app.rns.api.RnsBackend
import network.columba.app.rns.ipc.IRnsBackend
import network.columba.app.rns.ipc.callback.IRnsCapabilitiesCallback
import network.columba.app.rns.ipc.callback.IRnsCoreCallback
import network.columba.app.rns.ipc.callback.IRnsLxmfCallback
import network.columba.app.rns.ipc.callback.IRnsTelemetryCallback
import network.columba.app.rns.ipc.callback.IRnsTelephonyCallback
import network.columba.app.rns.ipc.callback.IRnsTransportAdminCallback
import java.io.File

/**
 * The binder the service hands out from onBind: gives each client the per-interface servers of
 * one [backend], all running on [scope].
 */
class ServerRnsBackend(
    val backend: RnsBackend,
    private val scope: CoroutineScope,
    blobDir: File,
) : IRnsBackend.Stub() {
    /**
     * The servers are created once per ServerRnsBackend, so every caller of the get methods
     * receives the same instances.
     */
    val core = ServerRnsCore(backend.core, scope)
    val lxmf = ServerRnsLxmf(backend.lxmf, scope, blobDir)
    val telephony = ServerRnsTelephony(backend.telephony, scope)
    val telemetry = ServerRnsTelemetry(backend.telemetry, scope)
    val transportAdmin = ServerRnsTransportAdmin(backend.transportAdmin, scope)
    /**
     * Observers are keyed by asBinder, so registering the same callback twice replaces its entry
     * instead of adding a second one.
     */
    private val capabilitiesHub =
        ObserverHub<_, IRnsCapabilitiesCallback>(scope, { backend.capabilities }, { it.asBinder() }, { cb, v -> cb.onCapabilities(v) })

    override fun getCore(cb: IRnsCoreCallback) = cb.onCore(core)

    override fun getLxmf(cb: IRnsLxmfCallback) = cb.onLxmf(lxmf)

    override fun getTelephony(cb: IRnsTelephonyCallback) = cb.onTelephony(telephony)

    override fun getTelemetry(cb: IRnsTelemetryCallback) = cb.onTelemetry(telemetry)

    override fun getTransportAdmin(cb: IRnsTransportAdminCallback) = cb.onTransportAdmin(transportAdmin)

    /**
     * Reads the current value once, without registering an observer.
     */
    override fun getCapabilities(cb: IRnsCapabilitiesCallback) = cb.onCapabilities(backend.capabilities.value)

    override fun registerCapabilitiesObserver(cb: IRnsCapabilitiesCallback) = capabilitiesHub.register(cb)

    override fun unregisterCapabilitiesObserver(cb: IRnsCapabilitiesCallback) = capabilitiesHub.unregister(cb)

    /** Announces the LXMF delivery destination, as the service does once the stack is up. */
    fun announceLxmfDestination() {
        // Returns at once and does the work on scope. If fetching the destination fails, nothing
        // is announced and no error is reported.
        scope.launch {
            backend.lxmf.getLxmfDestination().onSuccess { backend.core.announceDestination(it) }
        }
    }
}
