// Stand-in for the Kotlin Reticulum core's discovery.InterfaceDiscovery (not served): a list of discovered interfaces.
package network.reticulum.discovery

class DiscoveredInterface(val name: String, val stampValue: Int, val lastHeard: Long)

class InterfaceDiscovery(var connect: (DiscoveredInterface) -> Unit = {}) {
    val discovered: MutableList<DiscoveredInterface> = java.util.concurrent.CopyOnWriteArrayList()

    fun onInterfaceDiscovered(iface: DiscoveredInterface) {
        discovered.removeAll { it.name == iface.name }
        discovered += iface
    }

    /** Hands the best discovered interface (highest stamp value, then most recent) to [connect]. */
    fun connectDiscovered() {
        discovered.maxWithOrNull(compareBy<DiscoveredInterface> { it.stampValue }.thenBy { it.lastHeard })?.let(connect)
    }
}
