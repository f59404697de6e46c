/*
 * Forwards the view model's RNode battery query to transportAdmin, returning a nullable Int.
 */
package network.columba.app.viewmodel

suspend fun InterfaceStatsViewModel.readRNodeBattery(): Int? = transportAdmin.getRNodeBattery()
