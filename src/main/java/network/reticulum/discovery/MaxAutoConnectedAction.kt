/*
 * Suspending scope extension whose only step is calling connectDiscovered on the given discovery.
 */
package network.reticulum.discovery

import kotlinx.coroutines.CoroutineScope

private suspend fun CoroutineScope.setMaxAutoConnectedAction(discovery: InterfaceDiscovery) {
    discovery.connectDiscovered()
}
