/*
 * Reads the discovery flag and discovered-interface list from the transport admin, tallies entries
 * by status into the view model state, then logs the counts; any failure is only logged, leaving
 * state untouched.
 */
package network.columba.app.viewmodel

import android.util.Log
import kotlinx.coroutines.flow.update

/**
 * Load discovered interfaces count.
 */
internal suspend fun InterfaceManagementViewModel.loadDiscoveredInterfacesCountBody() {
    try {
        val discoveryEnabled = transportAdmin.isDiscoveryEnabled()
        val discoveredList = transportAdmin.getDiscoveredInterfaces()
        // Statuses are matched exactly, and others still count toward discoveredCount: 2
        // available, 1 unknown, 1 stale and 1 other give a total of 5.
        val availableCount = discoveredList.count { it.status == "available" }
        val unknownCount = discoveredList.count { it.status == "unknown" }
        val staleCount = discoveredList.count { it.status == "stale" }
        _state.update {
            it.copy(
                discoveredCount = discoveredList.size,
                availableCount = availableCount,
                unknownCount = unknownCount,
                staleCount = staleCount,
                discoveryEnabled = discoveryEnabled,
            )
        }
        Log.d(
            "InterfaceMgmtVM",
            "Discovered interfaces: ${discoveredList.size} " +
                "(available=$availableCount, unknown=$unknownCount, stale=$staleCount), " +
                "discovery enabled=$discoveryEnabled",
        )
    } catch (e: Exception) {
        Log.e("InterfaceMgmtVM", "Failed to load discovered interfaces count", e)
    }
}
