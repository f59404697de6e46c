/*
 * Implements transport administration in the UI process over the IRnsTransportAdmin binder. The
 * init block starts collectors on scope for interface-status changes, BLE connections, debug info,
 * reactions and interface status, and pushes their values into the matching shared flows. Each
 * status-change event also triggers refreshRnsStatus. Query methods await the service's callback
 * and unpack the reply Bundle, and the RSSI and BLE detail methods can fall back on values cached
 * in this object.
 */
package network.columba.app.rns.ipc.client

import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.launch
import network.columba.app.rns.api.RnsTransportAdmin
import network.columba.app.rns.api.model.BatteryProfile
import network.columba.app.rns.api.model.DiscoveredInterface
import network.columba.app.rns.api.model.FailedInterface
import network.columba.app.rns.api.model.InterfaceConfig
import network.columba.app.rns.ipc.IRnsTransportAdmin
import network.columba.app.rns.ipc.callback.IRnsStringEventCallback
import network.columba.app.rns.ipc.toMap

/**
 * UI-process [RnsTransportAdmin] over the service's [IRnsTransportAdmin] binder. The event flows
 * are hot: their observers are registered for as long as [scope] lives.
 */
class ClientRnsTransportAdmin(
    val remote: IRnsTransportAdmin,
    scope: CoroutineScope,
) : RnsTransportAdmin {
    /**
     * Change events carry no value and are not replayed, so only current collectors see them. The
     * 16 extra slots absorb a burst of events.
     */
    internal val interfaceStatusChangedShared = MutableSharedFlow<Unit>(extraBufferCapacity = 16)
    /**
     * Replay of 1 hands a new collector the latest BLE, debug or status string at once.
     */
    internal val bleConnectionsShared = MutableSharedFlow<String>(replay = 1)
    internal val debugInfoShared = MutableSharedFlow<String>(replay = 1)
    internal val interfaceStatusShared = MutableSharedFlow<String>(replay = 1)
    /**
     * Reactions are not replayed. The 64 extra slots buffer a burst for slow collectors.
     */
    internal val reactionShared = MutableSharedFlow<String>(extraBufferCapacity = 64)

    /** Completes once the service confirmed the interface status observer. */
    internal val interfaceStatusReady = CompletableDeferred<Unit>()

    /**
     * Holds the last non-null BLE details, which are returned when the service answers null.
     */
    @Volatile internal var lastBleConnections: String? = null

    /**
     * getRNodeRssi reads this without a binder call. It stays -100 until some other value is
     * stored.
     */
    @Volatile internal var lastRssi: Int = -100

    override val interfaceStatusChanged: SharedFlow<Unit> = interfaceStatusChangedShared.asSharedFlow()
    override val bleConnectionsFlow: Flow<String> = bleConnectionsShared.asSharedFlow()
    override val debugInfoFlow: Flow<String> = debugInfoShared.asSharedFlow()
    override val interfaceStatusFlow: Flow<String> = interfaceStatusShared.asSharedFlow()
    override val reactionReceivedFlow: Flow<String> = reactionShared.asSharedFlow()

    init {
        scope.launch {
            // On each change the event is emitted first and refreshRnsStatus runs after, so
            // listeners hear of the change before the status is pulled again.
            callbackFlow {
                observeInterfaceStatus({ remote.registerInterfaceStatusChangedObserver(it) }, { remote.unregisterInterfaceStatusChangedObserver(it) })
            }.collect {
                emitInterfaceStatusChanged(it)
                refreshRnsStatus(this@ClientRnsTransportAdmin)
            }
        }
        // strings builds a callbackFlow from a register/unregister pair of method references. Each
        // flow is collected for the life of scope.
        scope.launch { strings(remote::registerBleConnectionsObserver, remote::unregisterBleConnectionsObserver).collect { emitBleConnections(it) } }
        scope.launch { strings(remote::registerDebugInfoObserver, remote::unregisterDebugInfoObserver).collect { emitDebugInfo(it) } }
        scope.launch { strings(remote::registerReactionReceivedObserver, remote::unregisterReactionReceivedObserver).collect { reactionShared.emitReactionReceived(it) } }
        scope.launch { observeInterfaceStatus() }
        // Runs an initial refresh at startup, independent of any change event.
        scope.launch { refreshRnsStatus(this@ClientRnsTransportAdmin) }
    }

    /**
     * Adapts a register/unregister pair into a cold flow of strings whose body is set up by
     * stringEventFlowBlock.
     */
    private fun strings(register: (IRnsStringEventCallback) -> Unit, unregister: (IRnsStringEventCallback) -> Unit) =
        callbackFlow { stringEventFlowBlock(register, unregister) }

    override suspend fun setBatteryProfile(profile: BatteryProfile) = remote.setBatteryProfile(profile)

    override suspend fun reloadInterfaces(configs: List<InterfaceConfig>) {
        awaitResult { remote.reloadInterfaces(configs, it) }
    }

    override suspend fun setDiscoveryEnabled(enabled: Boolean) {
        awaitResult { remote.setDiscoveryEnabled(enabled, it) }
    }

    override suspend fun setAutoconnectLimit(count: Int) {
        awaitResult { remote.setAutoconnectLimit(count, it) }
    }

    override suspend fun setAutoconnectIfacOnly(enabled: Boolean) {
        awaitResult { remote.setAutoconnectIfacOnly(enabled, it) }
    }

    @Suppress("DEPRECATION")
    override suspend fun getDiscoveredInterfaces(): List<DiscoveredInterface> =
        awaitResult { remote.getDiscoveredInterfaces(it) }.run {
            // The Bundle needs DiscoveredInterface's class loader to unparcel the list. A missing
            // key yields an empty list.
            classLoader = DiscoveredInterface::class.java.classLoader
            getParcelableArrayList<DiscoveredInterface>("interfaces").orEmpty()
        }

    override suspend fun isDiscoveryEnabled() = awaitBool { remote.isDiscoveryEnabled(it) }

    /**
     * toSet drops duplicate endpoints.
     */
    override suspend fun getAutoconnectedEndpoints() = awaitStringList { remote.getAutoconnectedEndpoints(it) }.toSet()

    override suspend fun isSharedInstanceAvailable() = awaitBool { remote.isSharedInstanceAvailable(it) }

    override suspend fun isHostingSharedInstance() = awaitBool { remote.isHostingSharedInstance(it) }

    override suspend fun getSharedInstanceAccessConfig() = awaitNullableString { remote.getSharedInstanceAccessConfig(it) }

    /**
     * toMap turns the reply Bundle into a map.
     */
    override suspend fun getDebugInfo() = awaitResult { remote.getDebugInfo(it) }.toMap()

    @Suppress("DEPRECATION")
    override suspend fun getFailedInterfaces(): List<FailedInterface> =
        awaitResult { remote.getFailedInterfaces(it) }.run {
            // Uses the same unparcelling as getDiscoveredInterfaces, with FailedInterface's class
            // loader.
            classLoader = FailedInterface::class.java.classLoader
            getParcelableArrayList<FailedInterface>("interfaces").orEmpty()
        }

    /**
     * Returns null when has_stats is false. Otherwise the Bundle becomes a map without the flag;
     * for example, {has_stats=true, a=1} becomes {a=1}.
     */
    override suspend fun getInterfaceStats(interfaceName: String): Map<String, Any?>? =
        awaitResult { remote.getInterfaceStats(interfaceName, it) }.takeIf { it.getBoolean("has_stats") }?.toMap()?.minus("has_stats")

    override suspend fun reconnectRNodeInterface() {
        awaitResult { remote.reconnectRNodeInterface(it) }
    }

    /** The RSSI last fetched from the service (refreshed with the BLE details). */
    override fun getRNodeRssi(): Int = lastRssi

    override suspend fun getRNodeBattery() = awaitNullableInt { remote.getRNodeBattery(it) }

    /**
     * A non-null answer is cached and returned. A null answer returns the cached value, or an
     * empty string if nothing has been cached yet.
     */
    override suspend fun getBleConnectionDetails(): String =
        awaitNullableString { remote.getBleConnectionDetails(it) }?.also { lastBleConnections = it } ?: lastBleConnections.orEmpty()

    override suspend fun disconnectBlePeer(address: String) {
        awaitResult { remote.disconnectBlePeer(address, it) }
    }
}
