package network.columba.app.rns.api

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.SharedFlow
import network.columba.app.rns.api.model.BatteryProfile
import network.columba.app.rns.api.model.DiscoveredInterface
import network.columba.app.rns.api.model.FailedInterface
import network.columba.app.rns.api.model.InterfaceConfig

/** RNS interface for transport administration: interfaces, discovery, shared instance, RNode. */
interface RnsTransportAdmin {
    /** Fires when any interface goes up or down. */
    val interfaceStatusChanged: SharedFlow<Unit>

    /** JSON of the current BLE connections. */
    val bleConnectionsFlow: Flow<String>

    /** JSON of the debug info, pushed when it changes. */
    val debugInfoFlow: Flow<String>

    /** JSON of interface name to online state. */
    val interfaceStatusFlow: Flow<String>

    /** JSON of each reaction received. */
    val reactionReceivedFlow: Flow<String>

    suspend fun setBatteryProfile(profile: BatteryProfile)

    suspend fun reloadInterfaces(configs: List<InterfaceConfig>)

    suspend fun setDiscoveryEnabled(enabled: Boolean)

    suspend fun setAutoconnectLimit(count: Int)

    suspend fun setAutoconnectIfacOnly(enabled: Boolean)

    suspend fun getDiscoveredInterfaces(): List<DiscoveredInterface>

    suspend fun isDiscoveryEnabled(): Boolean

    suspend fun getAutoconnectedEndpoints(): Set<String>

    suspend fun isSharedInstanceAvailable(): Boolean

    suspend fun isHostingSharedInstance(): Boolean

    suspend fun getSharedInstanceAccessConfig(): String?

    suspend fun getDebugInfo(): Map<String, Any?>

    suspend fun getFailedInterfaces(): List<FailedInterface>

    /** Statistics of one interface, or null when no interface has that name. */
    suspend fun getInterfaceStats(interfaceName: String): Map<String, Any?>?

    suspend fun reconnectRNodeInterface()

    /** Last RSSI the RNode reported. */
    fun getRNodeRssi(): Int

    /** RNode battery percentage, or null when unknown. */
    suspend fun getRNodeBattery(): Int?

    suspend fun getBleConnectionDetails(): String

    /** Drops the link to the BLE peer at [address]. */
    suspend fun disconnectBlePeer(address: String)
}
