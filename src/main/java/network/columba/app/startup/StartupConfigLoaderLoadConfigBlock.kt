/*
 * Builds the startup configuration by reading interfaces, the active identity and many settings at
 * the same time, then combining them into one StartupConfig. Each read is launched with async
 * inside coroutineScope, so all of them run together, and the awaits below only collect the
 * results. If any read throws, the scope cancels the other reads and the exception reaches the
 * caller. The enabled interfaces are filtered against a transport snapshot taken once, after the
 * interface list has arrived. The autoconnect count is clamped to zero or more, and its raw value
 * is passed along too.
 */
package network.columba.app.startup

import network.columba.app.repository.DiscoverInterfacesFlow
import network.columba.app.data.repository.getActiveIdentitySync
import network.columba.app.repository.BatteryProfileFlow
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.first
import network.columba.app.rns.host.manager.filterByTransport

/**
 * Loads all startup configuration values concurrently and filters enabled interfaces
 * against a single snapshot of the current transport.
 */
@Suppress("LongMethod")
internal suspend fun loadStartupConfigBlock(loader: StartupConfigLoader): StartupConfigLoader.StartupConfig =
    coroutineScope {
        // first() takes only the list the flow emits first and then stops collecting, so later
        // changes to enabled interfaces are not seen in this config.
        val interfacesDeferred = async {
            loader.interfaceRepository.getEnabledInterfaces().first()
        }
        val identityDeferred = async {
            loader.identityRepository.getActiveIdentitySync()
        }
        val preferOwnDeferred = async {
            PreferOwnDeferred(loader.settingsRepository)()
        }
        val rpcKeyDeferred = async {
            loader.settingsRepository.rpcKeyFlow.first()
        }
        val transportDeferred = async {
            TransportDeferred(loader.settingsRepository)()
        }
        val batteryProfileDeferred = async {
            BatteryProfileFlow(loader.settingsRepository.dataStore.data).first()
        }
        val discoverInterfacesDeferred = async {
            DiscoverInterfacesFlow(loader.settingsRepository.dataStore.data).first()
        }
        val autoconnectCountDeferred = async {
            // Like the other helpers given this, it receives the scope of its own async block
            // rather than the outer coroutineScope.
            AutoconnectCountDeferred(loader)(this)
        }
        val autoconnectIfacOnlyDeferred = async {
            AutoconnectIfacOnlyDeferred(loader)(this)
        }
        val autoconnectInterfaceModeDeferred = async {
            loader.settingsRepository.getAutoconnectInterfaceMode().first()
        }
        val shareInstanceHostingDeferred = async {
            ShareInstanceHostingDeferred(loader.settingsRepository)()
        }
        // Announce filter
        val announceFilterEnabledDeferred = async {
            AnnounceFilterEnabledDeferred(loader.settingsRepository)(this)
        }
        val announceFilterWhileHostingDeferred = async {
            AnnounceFilterWhileHostingDeferred(loader)(this)
        }
        val announceFilterAllowCallsDeferred = async {
            AnnounceFilterAllowCallsDeferred(loader.settingsRepository)(this)
        }
        val announceFilterAllowDiscoveryDeferred = async {
            AnnounceFilterAllowDiscoveryDeferred(loader.settingsRepository)(this)
        }
        val announceFilterCustomAspectsDeferred = async {
            AnnounceFilterCustomAspectsDeferred(loader.settingsRepository)(this)
        }
        val announceFilterMaxHopsDeferred = async {
            AnnounceFilterMaxHopsDeferred(loader)(this)
        }

        // The order of these awaits does not change when the reads run, since every async block
        // has already started; it only decides where this coroutine waits.
        val savedAutoconnect = autoconnectCountDeferred.await()
        // The filtering below needs this list, so the transport snapshot is taken only after the
        // interfaces have loaded. This keeps the transport as recent as possible when the filter
        // applies it.
        val rawEnabled = interfacesDeferred.await()

        // Resolve the current transport right before filtering.
        val transport = loader.transportObserver.snapshotTransport()

        // Keep only the enabled interfaces that fit the transport resolved above.
        val filteredEnabled = filterByTransport(
            rawEnabled,
            transport,
        )

        // Each remaining value is awaited here only to fill the config. A failure in any of them
        // still cancels the whole scope.
        val activeIdentity = identityDeferred.await()
        val preferOwnInstance = preferOwnDeferred.await()
        val rpcKey = rpcKeyDeferred.await()
        val transportNodeEnabled = transportDeferred.await()
        val batteryProfile = batteryProfileDeferred.await()
        val discoverInterfaces = discoverInterfacesDeferred.await()
        // Negative saved counts become zero: -3 gives 0, while 5 stays 5. The unclamped
        // savedAutoconnect is also passed below.
        val normalizedAutoconnectCount = savedAutoconnect.coerceAtLeast(0)
        val autoconnectIfacOnly = autoconnectIfacOnlyDeferred.await()
        val autoconnectInterfaceMode = autoconnectInterfaceModeDeferred.await()
        val shareInstanceHosting = shareInstanceHostingDeferred.await()
        val filterEnabled = announceFilterEnabledDeferred.await()
        val filterWhileHosting = announceFilterWhileHostingDeferred.await()
        val filterAllowCalls = announceFilterAllowCallsDeferred.await()
        val filterAllowDiscovery = announceFilterAllowDiscoveryDeferred.await()
        val filterCustomAspects = announceFilterCustomAspectsDeferred.await()
        val filterMaxHops = announceFilterMaxHopsDeferred.await()

        // The arguments are positional, so their order must match the parameter order of
        // StartupConfig. For example, the clamped count comes before the raw count.
        StartupConfigLoader.StartupConfig(
            filteredEnabled,
            activeIdentity,
            preferOwnInstance,
            rpcKey,
            transportNodeEnabled,
            batteryProfile,
            discoverInterfaces,
            normalizedAutoconnectCount,
            savedAutoconnect,
            autoconnectIfacOnly,
            autoconnectInterfaceMode,
            shareInstanceHosting,
            filterEnabled,
            filterWhileHosting,
            filterAllowCalls,
            filterAllowDiscovery,
            filterCustomAspects,
            filterMaxHops,
        )
    }
