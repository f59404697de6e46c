/*
 * Suspends while collecting status values from the transport flow, parsing each one while holding
 * interfaceStatusMutex.
 */
package network.columba.app.viewmodel

import android.util.Log
import kotlinx.coroutines.sync.withLock

internal suspend fun InterfaceManagementViewModel.collectInterfaceStatusFlow() {
    transportAdmin.interfaceStatusFlow.collect { value ->
        try {
            interfaceStatusMutex.withLock {
                parseAndUpdateInterfaceStatus(value)
            }
        } catch (e: Exception) {
            Log.e("InterfaceMgmtVM", "Error parsing interface status from event", e)
        }
    }
}
