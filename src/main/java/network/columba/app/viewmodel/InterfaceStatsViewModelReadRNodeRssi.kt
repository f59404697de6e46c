/*
 * Forwards the view model's RNode RSSI query to configManager, returning a non-null Int.
 */
package network.columba.app.viewmodel

suspend fun InterfaceStatsViewModel.readRNodeRssi(): Int = configManager.getRNodeRssi()
