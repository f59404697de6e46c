/*
 * Exposes an RnsTransportAdmin to other processes over Android Binder by implementing the
 * generated IRnsTransportAdmin stub. One-shot requests are launched as coroutines on scope, and
 * results go back to the client through callbacks: helpers turn success into a Bundle or a value,
 * and turn a Throwable into toRnsError. Five event streams from impl are fanned out by separate
 * ObserverHub instances, each keyed by the callback's binder. Register and unregister calls only
 * add callbacks to a hub or remove them. The interface-status registration also acknowledges the
 * client with readyCb once it is subscribed.
 */
package network.columba.app.rns.ipc.server

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch
import network.columba.app.rns.api.RnsTransportAdmin
import network.columba.app.rns.api.model.BatteryProfile
import network.columba.app.rns.api.model.InterfaceConfig
import network.columba.app.rns.ipc.IRnsTransportAdmin
import network.columba.app.rns.ipc.callback.IRnsBoolCallback
import network.columba.app.rns.ipc.callback.IRnsIntCallback
import network.columba.app.rns.ipc.callback.IRnsResultCallback
import network.columba.app.rns.ipc.callback.IRnsStringCallback
import network.columba.app.rns.ipc.callback.IRnsStringListCallback
import network.columba.app.rns.ipc.callback.IRnsUnitEventCallback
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

/** Service side of [IRnsTransportAdmin]: calls run on [scope]; event flows fan out to observers. */
class ServerRnsTransportAdmin(
    val impl: RnsTransportAdmin,
    private val scope: CoroutineScope,
) : IRnsTransportAdmin.Stub() {
    // Interface-status-changed events carry no value, so the Unit is dropped and each observer
    // just gets onEvent(); the arguments are positional in the order scope, source, key, dispatch,
    // matching stringHub's named ones.
    private val statusChangedHub =
        ObserverHub<Unit, IRnsUnitEventCallback>(scope, { impl.interfaceStatusChanged }, { it.asBinder() }, { cb, _ -> cb.onEvent() })
    // Each string stream gets its own hub, so the observer sets for BLE, debug, status and
    // reaction events never mix.
    private val bleHub = stringHub(scope) { impl.bleConnectionsFlow }
    private val debugHub = stringHub(scope) { impl.debugInfoFlow }
    private val statusHub = stringHub(scope) { impl.interfaceStatusFlow }
    private val reactionHub = stringHub(scope) { impl.reactionReceivedFlow }

    // Launches block on scope and returns at once, so every binder method routed through it
    // answers the client only through its callback, never through its return value.
    private fun run(block: suspend () -> Unit) {
        scope.launch { block() }
    }

    // There is no callback here, and runCatching swallows any failure so it does not escape the
    // launched coroutine into scope.
    override fun setBatteryProfile(profile: BatteryProfile) = run { runCatching { impl.setBatteryProfile(profile) } }

    override fun reloadInterfaces(configs: List<InterfaceConfig>, cb: IRnsResultCallback) = run { reloadInterfacesDispatch(cb, impl, configs) }

    override fun setDiscoveryEnabled(enabled: Boolean, cb: IRnsResultCallback) = run { setDiscoveryEnabledDispatch(impl, cb, enabled) }

    override fun setAutoconnectLimit(limit: Int, cb: IRnsResultCallback) = run { setAutoconnectLimitDispatch(impl, cb, limit) }

    override fun setAutoconnectIfacOnly(enabled: Boolean, cb: IRnsResultCallback) = run { setAutoconnectIfacOnlyDispatch(cb, impl, enabled) }

    override fun getDiscoveredInterfaces(cb: IRnsResultCallback) = run { getDiscoveredInterfacesDispatch(impl, cb) }

    // These dispatchers are handed the server itself rather than impl.
    override fun isDiscoveryEnabled(cb: IRnsBoolCallback) = run { IsDiscoveryEnabledDispatch(cb, this).dispatch() }

    override fun getAutoconnectedEndpoints(cb: IRnsStringListCallback) = run { dispatchAutoconnectedEndpoints(cb, this) }

    override fun isSharedInstanceAvailable(cb: IRnsBoolCallback) = run { IsSharedInstanceAvailableDispatch(cb, this).dispatch() }

    override fun isHostingSharedInstance(cb: IRnsBoolCallback) = run { IsHostingSharedInstanceDispatch(cb, this).dispatch() }

    override fun getSharedInstanceAccessConfig(cb: IRnsStringCallback) = run { dispatchSharedInstanceAccessConfig(impl, cb) }

    override fun getDebugInfo(cb: IRnsResultCallback) = run { dispatchDebugInfo(cb, this) }

    override fun getFailedInterfaces(cb: IRnsResultCallback) = run { getFailedInterfacesDispatch(impl, cb) }

    override fun getInterfaceStats(interfaceName: String, cb: IRnsResultCallback) = run { getInterfaceStatsDispatch(impl, cb, interfaceName) }

    override fun reconnectRNodeInterface(cb: IRnsResultCallback) = run { reconnectRNodeInterfaceDispatch(cb, impl) }

    override fun getRNodeRssi(cb: IRnsIntCallback) = dispatchRNodeRssi(impl, cb)

    override fun getRNodeBattery(cb: IRnsIntCallback) = run { dispatchRNodeBattery(impl, cb) }

    override fun getBleConnectionDetails(cb: IRnsStringCallback) = run { dispatchBleConnectionDetails(cb, this) }

    // The result contract matches the other result helpers but is written inline with fold:
    // success sends an empty Bundle, and any Throwable is mapped by toRnsError.
    override fun disconnectBlePeer(address: String, cb: IRnsResultCallback) =
        run { runCatching { impl.disconnectBlePeer(address) }.fold({ safeSuccess(cb, android.os.Bundle.EMPTY) }, { safeError(cb, it.toRnsError()) }) }

    // The hub keys callbacks by asBinder(), so a callback is matched by its binder rather than by
    // the identity of its proxy object.
    override fun registerInterfaceStatusChangedObserver(cb: IRnsUnitEventCallback) = statusChangedHub.register(cb)

    override fun unregisterInterfaceStatusChangedObserver(cb: IRnsUnitEventCallback) = statusChangedHub.unregister(cb)

    override fun registerBleConnectionsObserver(cb: IRnsStringEventCallback) = bleHub.register(cb)

    override fun unregisterBleConnectionsObserver(cb: IRnsStringEventCallback) = bleHub.unregister(cb)

    override fun registerDebugInfoObserver(cb: IRnsStringEventCallback) = debugHub.register(cb)

    override fun unregisterDebugInfoObserver(cb: IRnsStringEventCallback) = debugHub.unregister(cb)

    /** [readyCb] fires once the observer is subscribed, so the client knows no status is missed. */
    override fun registerInterfaceStatusObserver(cb: IRnsStringEventCallback, readyCb: IRnsUnitEventCallback?) {
        // Subscribing before signalling readyCb lets the client treat the ready event as a sign
        // that later status strings will reach it.
        statusHub.register(cb)
        // readyCb is optional and is skipped when null; runCatching keeps an error from the
        // client's callback from being thrown back out of this binder call.
        runCatching { readyCb?.onEvent() }
    }

    // Removal goes through the same binder key that statusHub.register used above.
    override fun unregisterInterfaceStatusObserver(cb: IRnsStringEventCallback) = statusHub.unregister(cb)

    override fun registerReactionReceivedObserver(cb: IRnsStringEventCallback) = reactionHub.register(cb)

    override fun unregisterReactionReceivedObserver(cb: IRnsStringEventCallback) = reactionHub.unregister(cb)
}
