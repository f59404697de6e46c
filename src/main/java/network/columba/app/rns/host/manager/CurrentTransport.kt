package network.columba.app.rns.host.manager

import network.columba.app.rns.api.model.InterfaceConfig
import network.columba.app.rns.api.model.NetworkRestriction

/** The kind of network the device is on: Wi-Fi, Ethernet and the like, or cellular. */
enum class CurrentTransport {
    WIFI_LIKE,
    CELLULAR,
}

/** Whether an interface with [restriction] may run on [transport]. */
fun NetworkRestriction.allows(transport: CurrentTransport): Boolean =
    when (this) {
        NetworkRestriction.WIFI_ONLY -> transport == CurrentTransport.WIFI_LIKE
        NetworkRestriction.CELLULAR_ONLY -> transport == CurrentTransport.CELLULAR
        NetworkRestriction.ANY -> true
    }

/** Keeps the interfaces whose network restriction allows [transport]. */
@JvmName("filterConfigsByTransport")
fun List<InterfaceConfig>.filterByTransport(transport: CurrentTransport): List<InterfaceConfig> =
    filter { it.networkRestriction.allows(transport) }

fun filterByTransport(
    configs: List<InterfaceConfig>,
    transport: CurrentTransport,
): List<InterfaceConfig> = configs.filterByTransport(transport)
