/*
 * Asks the transport admin to reconnect the RNode interface, logging the request; any exception is
 * logged rather than rethrown.
 */
package network.columba.app.viewmodel

import android.util.Log

internal suspend fun InterfaceManagementViewModel.reconnectRNodeInterface() {
    try {
        Log.i("InterfaceMgmtVM", "User triggered RNode reconnection")
        transportAdmin.reconnectRNodeInterface()
    } catch (e: Exception) {
        // The caller gets no signal when reconnection fails.
        Log.e("InterfaceMgmtVM", "Error reconnecting RNode interface", e)
    }
}
