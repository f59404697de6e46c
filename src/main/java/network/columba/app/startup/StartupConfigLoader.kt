/*
 * Gathers the start-up state of the network stack from the interface, identity and settings
 * repositories and the transport observer. loadConfig hands this loader to loadStartupConfigBlock,
 * which builds a StartupConfig from these sources. StartupConfig.toReticulumConfig then maps the
 * fields into the backend config, adding the storage path and delivery key the caller supplies.
 */
package network.columba.app.startup

import javax.inject.Inject
import javax.inject.Singleton
import network.columba.app.data.db.entity.LocalIdentityEntity
import network.columba.app.data.repository.IdentityRepository
import network.columba.app.repository.InterfaceRepository
import network.columba.app.repository.SettingsRepository
import network.columba.app.rns.api.model.BatteryProfile
import network.columba.app.rns.api.model.InterfaceConfig
import network.columba.app.rns.api.model.ReticulumConfig
import network.columba.app.service.manager.InterfaceTransportObserver

/** Reads, in one pass, everything the app needs to start the network stack. */
@Singleton
class StartupConfigLoader
    /**
     * The dependencies are internal rather than private, which lets loadStartupConfigBlock, a
     * separate function that receives this loader, read them.
     */
    @Inject
    constructor(
        internal val interfaceRepository: InterfaceRepository,
        internal val identityRepository: IdentityRepository,
        internal val settingsRepository: SettingsRepository,
        internal val transportObserver: InterfaceTransportObserver,
    ) {
        // A null identity leaves identityFilePath and displayName null in the ReticulumConfig.
        // transportNodeEnabled becomes enableTransport. savedAutoconnectCount is not copied into
        // ReticulumConfig; only autoconnectDiscoveredInterfaces is. The delivery key does not come
        // from these fields and is passed separately, and it may be null.
        data class StartupConfig(
            /** Enabled interfaces that the current transport allows. */
            val interfaces: List<InterfaceConfig>,
            val identity: LocalIdentityEntity?,
            val preferOwnInstance: Boolean,
            val rpcKey: String?,
            val transportNodeEnabled: Boolean,
            val batteryProfile: BatteryProfile,
            val discoverInterfaces: Boolean,
            val autoconnectDiscoveredInterfaces: Int,
            /** The stored count as saved, -1 when never set. */
            val savedAutoconnectCount: Int,
            val autoconnectIfacOnly: Boolean,
            val autoconnectInterfaceMode: String?,
            val shareInstanceHosting: Boolean,
            val announceFilterEnabled: Boolean,
            val announceFilterWhileHosting: Boolean,
            val announceFilterAllowCalls: Boolean,
            val announceFilterAllowDiscovery: Boolean,
            val announceFilterCustomAspects: List<String>,
            val announceFilterMaxHops: Int,
        ) {
            /** The backend config for this start-up state, with the identity's key when given. */
            fun toReticulumConfig(
                storagePath: String,
                deliveryIdentityKey: ByteArray?,
            ): ReticulumConfig =
                ReticulumConfig(
                    storagePath = storagePath,
                    enabledInterfaces = interfaces,
                    identityFilePath = identity?.filePath,
                    deliveryIdentityKey = deliveryIdentityKey,
                    displayName = identity?.displayName,
                    batteryProfile = batteryProfile,
                    preferOwnInstance = preferOwnInstance,
                    rpcKey = rpcKey,
                    enableTransport = transportNodeEnabled,
                    shareInstanceHosting = shareInstanceHosting,
                    discoverInterfaces = discoverInterfaces,
                    autoconnectDiscoveredInterfaces = autoconnectDiscoveredInterfaces,
                    autoconnectIfacOnly = autoconnectIfacOnly,
                    autoconnectInterfaceMode = autoconnectInterfaceMode,
                    announceFilterEnabled = announceFilterEnabled,
                    announceFilterWhileHosting = announceFilterWhileHosting,
                    announceFilterAllowCalls = announceFilterAllowCalls,
                    announceFilterAllowDiscovery = announceFilterAllowDiscovery,
                    announceFilterCustomAspects = announceFilterCustomAspects,
                    announceFilterMaxHops = announceFilterMaxHops,
                )
        }

        // Delegates the whole read to loadStartupConfigBlock, passing this loader as its source.
        suspend fun loadConfig(): StartupConfig = loadStartupConfigBlock(this)
    }
