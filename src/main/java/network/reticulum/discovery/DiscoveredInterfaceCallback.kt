/*
 * Wraps an InterfaceDiscovery as a function value, so each invocation hands the discovered
 * interface to onInterfaceDiscovered.
 */
package network.reticulum.discovery

private class DiscoveredInterfaceCallback(private val receiver: InterfaceDiscovery) :
    (DiscoveredInterface) -> Unit {
    override fun invoke(discovered: DiscoveredInterface) {
        receiver.onInterfaceDiscovered(discovered)
    }
}
