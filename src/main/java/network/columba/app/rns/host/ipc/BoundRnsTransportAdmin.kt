/*
 * Forwards transport admin calls to the bound backend, suspending in admin() until one is bound.
 * interfaceStatusChanged is shared eagerly in owner.scope. The string flows from strings() are
 * cold and restart on each new backend through transformLatest. getRNodeRssi is the only
 * non-suspending call: it reads whichever backend is current without waiting.
 */
package network.columba.app.rns.host.ipc

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.shareIn
import kotlinx.coroutines.flow.transformLatest
import network.columba.app.rns.api.RnsBackend
import network.columba.app.rns.api.RnsTransportAdmin
import network.columba.app.rns.api.model.BatteryProfile
import network.columba.app.rns.api.model.InterfaceConfig

/** [RnsTransportAdmin] of the bound service backend (see [BoundRnsBackend]). */
class BoundRnsTransportAdmin internal constructor(
    private val owner: BoundRnsBackend,
) : RnsTransportAdmin {
    private suspend fun admin() = owner.awaitBound().transportAdmin

    /**
     * Cold: each collector starts its own collection of owner.backends, and nothing runs until
     * something collects.
     */
    private fun strings(emit: suspend FlowCollector<String>.(RnsBackend) -> Unit): Flow<String> = owner.backends.transformLatest(emit)

    /**
     * Collection starts when this object is built. With no replay, a signal emitted while nobody
     * subscribes is dropped.
     */
    override val interfaceStatusChanged: SharedFlow<Unit> =
        owner.backends.transformLatest { emitAll(it.transportAdmin.interfaceStatusChanged) }.shareIn(owner.scope, SharingStarted.Eagerly)
    override val bleConnectionsFlow: Flow<String> = strings { emitBleConnectionsFlow(it) }
    override val debugInfoFlow: Flow<String> = strings { emitDebugInfoFlow(it) }
    override val interfaceStatusFlow: Flow<String> = strings { emitInterfaceStatusFlow(it) }
    override val reactionReceivedFlow: Flow<String> = strings { emitReactionReceivedFlow(it) }

    /**
     * The commands and queries below all suspend until a backend is bound.
     */
    override suspend fun setBatteryProfile(profile: BatteryProfile) = admin().setBatteryProfile(profile)

    override suspend fun reloadInterfaces(configs: List<InterfaceConfig>) = admin().reloadInterfaces(configs)

    override suspend fun setDiscoveryEnabled(enabled: Boolean) = admin().setDiscoveryEnabled(enabled)

    override suspend fun setAutoconnectLimit(count: Int) = admin().setAutoconnectLimit(count)

    override suspend fun setAutoconnectIfacOnly(enabled: Boolean) = admin().setAutoconnectIfacOnly(enabled)

    override suspend fun getDiscoveredInterfaces() = admin().getDiscoveredInterfaces()

    override suspend fun isDiscoveryEnabled() = admin().isDiscoveryEnabled()

    override suspend fun getAutoconnectedEndpoints() = admin().getAutoconnectedEndpoints()

    override suspend fun isSharedInstanceAvailable() = admin().isSharedInstanceAvailable()

    override suspend fun isHostingSharedInstance() = admin().isHostingSharedInstance()

    override suspend fun getSharedInstanceAccessConfig() = admin().getSharedInstanceAccessConfig()

    override suspend fun getDebugInfo() = admin().getDebugInfo()

    override suspend fun getFailedInterfaces() = admin().getFailedInterfaces()

    override suspend fun getInterfaceStats(interfaceName: String) = admin().getInterfaceStats(interfaceName)

    override suspend fun reconnectRNodeInterface() = admin().reconnectRNodeInterface()

    /** -100 (no signal) while no backend is bound. */
    override fun getRNodeRssi(): Int = owner.current()?.transportAdmin?.getRNodeRssi() ?: -100

    override suspend fun getRNodeBattery() = admin().getRNodeBattery()

    override suspend fun getBleConnectionDetails() = admin().getBleConnectionDetails()

    override suspend fun disconnectBlePeer(address: String) = admin().disconnectBlePeer(address)
}
