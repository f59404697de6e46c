/*
 * Passes each core network status to a NetworkStatusCollector for this manager; run never returns
 * normally.
 */
package network.columba.app.service

internal class HostModeStatusObserver(private val manager: TelemetryCollectorManager) {
    suspend fun run(): Nothing {
        manager.rnsCore.networkStatus.collect(NetworkStatusCollector(manager))
    }
}
