/*
 * Keeps a StateFlow of the device's transport, CELLULAR or WIFI_LIKE, seeded at construction from
 * the active network and refreshed by default-network callbacks. start must be called to register
 * the callback and to launch a collector in the given scope. On each later transport value, the
 * collector takes the enabled interfaces, filters them for the new transport and hands them to
 * RnsTransportAdmin for a reload. Because StateFlow only emits values that differ from the current
 * one, callbacks that report the same transport again cause no reload.
 */
package network.columba.app.service.manager

import android.content.Context
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import android.util.Log
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.drop
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import network.columba.app.repository.InterfaceRepository
import network.columba.app.rns.api.RnsTransportAdmin
import network.columba.app.rns.api.model.NetworkRestriction
import network.columba.app.rns.host.manager.CurrentTransport
import network.columba.app.rns.host.manager.filterByTransport

/**
 * Follows whether the device is on Wi-Fi-like or cellular transport, and reloads the
 * interfaces when a change enables or disables interfaces restricted to one of them.
 */
@Singleton
class InterfaceTransportObserver
    @Inject
    constructor(
        @ApplicationContext private val context: Context,
        private val interfaceRepository: InterfaceRepository,
        private val transportAdmin: RnsTransportAdmin,
    ) {
        // When this is null, every snapshot is WIFI_LIKE and no callback is registered.
        private val connectivity = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager?
        private val _currentTransport = MutableStateFlow(snapshotTransport())
        val currentTransport: StateFlow<CurrentTransport> = _currentTransport.asStateFlow()
        private var callback: ConnectivityManager.NetworkCallback? = null

        /** The transport now: cellular only when the active network is cellular without Wi-Fi or Ethernet. */
        fun snapshotTransport(): CurrentTransport {
            // If there is no manager, no active network or no capabilities, the result falls back
            // to WIFI_LIKE.
            val caps = connectivity?.let { it.getNetworkCapabilities(it.activeNetwork) } ?: return CurrentTransport.WIFI_LIKE
            // Cellular alone gives CELLULAR. Cellular together with Wi-Fi or Ethernet gives
            // WIFI_LIKE.
            val cellularOnly =
                caps.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) &&
                    !caps.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) &&
                    !caps.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET)
            return if (cellularOnly) CurrentTransport.CELLULAR else CurrentTransport.WIFI_LIKE
        }

        /** Registers for network changes and reloads interfaces on each transport change. */
        @Synchronized
        fun start(scope: CoroutineScope) {
            // A second call returns here, so it adds no second callback or collector, and its
            // scope is ignored.
            if (callback != null) return
            val cb =
                object : ConnectivityManager.NetworkCallback() {
                    override fun onCapabilitiesChanged(
                        network: Network,
                        networkCapabilities: NetworkCapabilities,
                    ) {
                        // The active network is re-read here; the networkCapabilities argument is
                        // not used.
                        _currentTransport.value = snapshotTransport()
                    }

                    override fun onLost(network: Network) {
                        _currentTransport.value = snapshotTransport()
                    }
                }
            // A failed registration is only logged, and the flow then keeps its seeded value.
            runCatching { connectivity?.registerDefaultNetworkCallback(cb) }
                .onFailure { Log.w(TAG, "Network callback not registered: ${it.message}") }
            // This is set even when registration failed or connectivity is null, so a later start
            // does not retry.
            callback = cb
            // drop(1) skips the value a StateFlow replays to a new collector, so only changes
            // after start trigger reloads. Collection lasts until the scope is cancelled.
            scope.launch { currentTransport.drop(1).collect { onTransportChanged(it) } }
        }

        internal suspend fun onTransportChanged(transport: CurrentTransport) {
            // Takes a single snapshot of the repository flow instead of following it.
            val enabled = interfaceRepository.getEnabledInterfaces().first()
            // Only restricted interfaces change with the transport; without any there is nothing to do.
            if (enabled.none { it.networkRestriction != NetworkRestriction.ANY }) return
            Log.i(TAG, "Transport is now $transport; reloading interfaces")
            // The whole enabled list goes through filterByTransport, not only the restricted
            // entries. For example, [A: ANY, B: restricted] triggers this reload, while [A: ANY]
            // alone returns above.
            transportAdmin.reloadInterfaces(enabled.filterByTransport(transport))
        }

        private companion object {
            const val TAG = "InterfaceTransportObs"
        }
    }
