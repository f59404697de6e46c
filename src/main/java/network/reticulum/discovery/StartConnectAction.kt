/*
 * Like setMaxAutoConnectedAction, this suspending extension only calls connectDiscovered on the
 * given discovery.
 */
package network.reticulum.discovery

import kotlinx.coroutines.CoroutineScope

private suspend fun CoroutineScope.startConnectAction(discovery: InterfaceDiscovery) {
    discovery.connectDiscovered()
}
